/*
 * Runs a timed quiz of twenty questions. It takes a pool of characters chosen by the tipe argument
 * and draws five of them; each question shows four of these in shuffled order, and the fifth is
 * stored in kunci as the expected answer. Every radio button in a question's group carries a tag
 * with its question index and character, so a click records that character in jawaban at that
 * index. Submitting, by the button or when the two-minute countdown ends, cancels the timer and
 * counts matches between kunci and jawaban. It then sends the score and the last shown time to
 * ScoreActivity and finishes the host activity.
 */
package com.ralravia.testangkahilang;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class AngkaFragmentNew extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    int tipe;
    /**
     * Remaining time as mm:ss; it is rewritten on every tick and sent to ScoreActivity as WAKTU on
     * submit.
     */
    String waktu;
    CountDownTimer timer;

    /**
     * Expected character for each question, at indices 0 to 19, added in question order.
     */
    private ArrayList<String> kunci=new ArrayList<>();
    /**
     * Chosen character for each question. All twenty start as "0", and no pool contains "0", so an
     * unanswered question never scores.
     */
    private ArrayList<String> jawaban=new ArrayList<>();




    public AngkaFragmentNew() {
        // Required empty public constructor
    }

    public static AngkaFragmentNew newInstance(String param1, String param2) {
        AngkaFragmentNew fragment = new AngkaFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_angka_new, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown once the view is gone, so ticks no longer set the activity title and
        // its finish no longer fires a submit.
        timer.cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipe = getArguments().getInt("tipe");
        Button btn_submit=view.findViewById(R.id.btn_submit);
        final TextView head=view.findViewById(R.id.header_soal);

        ArrayList<String> char_src = new ArrayList<>();
        ArrayList<String> char_tmp = new ArrayList<>();

        // Pool by tipe: 0 gives the digits 1 to 9, 1 gives the letters A to Z, 2 gives the letters
        // and then the digits (35 entries), and 3 gives a fixed set of 19 symbols.
        if (tipe == 0) {
            //angka
            for (int i = 1; i <= 9; i++) {
                char_src.add("" + i);
            }
        } else if (tipe == 1) {
            //alpha
            for (int i='A'; i<='Z'; i++)
                char_src.add(""+(char)i);
        } else if (tipe == 2) {
            for (int i='A'; i<='Z'; i++)
                char_src.add(""+(char)i);
            for (int i = 1; i <= 9; i++) {
                char_src.add("" + i);
            }
        } else if (tipe == 3) {
            char_src.add("Ⅹ");
            char_src.add("∆");
            char_src.add("∇");
            char_src.add("∐");
            char_src.add("∑");
            char_src.add("⋁");
            char_src.add("⋀");
            char_src.add("⊿");
            char_src.add("⋂");
            char_src.add("⋃");
            char_src.add("┌");
            char_src.add("┐");
            char_src.add("λ");
            char_src.add("Ψ");
            char_src.add("Ω");
            char_src.add("┣");
            char_src.add("◤");
            char_src.add("◢");
            char_src.add("⋈");
        }

        Collections.shuffle(char_src);

        // Only the first five shuffled entries are used. They label the radio buttons s_1 to s_5
        // and form char_tmp, the answer set shared by every question.
        for (int a = 0; a < 5; a++) {
            char_tmp.add(char_src.get(a));
            RadioButton rb = view.findViewById(getResources().getIdentifier("s_" + (a + 1), "id", "com.ralravia.testangkahilang"));
            rb.setText(""+char_src.get(a));
        }

        ArrayList<String> tmp=new ArrayList<>();
        for (int i=0;i<20;i++){
            jawaban.add("0");
            tmp.clear();
            for (int j=0;j<5;j++){
                tmp.add(char_tmp.get(j));
            }
            // Each question reshuffles a fresh copy of the five. Positions 0 to 3 become the
            // visible sequence, and position 4, the one left out, becomes the key.
            Collections.shuffle(tmp);
            kunci.add(tmp.get(4));
            TextView soal=view.findViewById(getResources().getIdentifier("soal_" + (i + 1), "id", "com.ralravia.testangkahilang"));
            soal.setText(tmp.get(0)+" "+tmp.get(1)+" "+tmp.get(2)+" "+tmp.get(3));
            soal.setTextColor(Color.parseColor("#222222"));
            // The header repeats the text of the first question.
            if (i == 0) {
                head.setText(soal.getText().toString());
            }
            RadioGroup rg=view.findViewById(getResources().getIdentifier("rg_" + (i + 1), "id", "com.ralravia.testangkahilang"));
            for (int j=0;j<5;j++){
                RadioButton down=(RadioButton)rg.getChildAt(j);
                down.setId(View.generateViewId());
                // Child j is tagged with the question index and the j-th chosen character. For
                // example, "3_K" for the fourth question is split by rdclick back into index 3 and
                // answer K.
                down.setTag(i+"_"+char_tmp.get(j));
                down.setOnClickListener(rdclick);
            }
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                int total=0;
                // Loops over all twenty entries, so total ends between 0 and 20, matching the "/
                // 20" that ScoreActivity shows.
                for (int k=0;k<jawaban.size();k++){
                    if (kunci.get(k).equals(jawaban.get(k))){
                        total++;
                    }
                }

                Intent next=new Intent(getContext(), ScoreActivity.class);
                next.putExtra("SCORE",""+total);
                next.putExtra("WAKTU", waktu);
                startActivity(next);
                getActivity().finish();
            }
        });

        // Counts 121000 ms in steps of 1000 ms, so the first tick reads about 02:01.
        timer=new CountDownTimer(1000*60*2+1000, 1000) {
            @Override
            public void onTick(long l) {
                // Minutes and seconds are taken as remainders. For l = 75000, minutes are 1 minus
                // 0 hours, so 1, and seconds are 75 minus 60, so 15, giving "01:15".
                waktu=String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(l)-TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                        TimeUnit.MILLISECONDS.toSeconds(l)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));
                getActivity().setTitle(waktu);
            }

            @Override
            public void onFinish() {
                // On expiry the submit handler is reused, so a timed-out quiz is scored the same
                // way.
                btn_submit.performClick();
            }
        }.start();
    }

    View.OnClickListener rdclick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The part of the tag before the underscore is the question index and the part after
            // it is the character. A later click on the same question overwrites the earlier
            // choice.
            String[] jaw=v.getTag().toString().split("_");
            jawaban.set(Integer.parseInt(jaw[0]),jaw[1]);
        }
    };


}
