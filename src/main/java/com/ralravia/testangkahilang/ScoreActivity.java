/*
 * Shows the result sent by AngkaFragmentNew: the SCORE extra followed by " / 20", and the WAKTU
 * time string. The new-quiz button and the back key both open MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and then finish this activity, which removes the score screen from the
 * stack.
 */
package com.ralravia.testangkahilang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ScoreActivity extends AppCompatActivity {

    TextView score,waktu;
    Button btnnew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        score=findViewById(R.id.score);
        btnnew=findViewById(R.id.btnnew);
        waktu=findViewById(R.id.waktu);

        Intent n=getIntent();
        score.setText(n.getStringExtra("SCORE")+" / 20");
        waktu.setText(n.getStringExtra("WAKTU"));
        btnnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ScoreActivity.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does the same as btnnew instead of going to the previous screen.
        startActivity(new Intent(ScoreActivity.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
