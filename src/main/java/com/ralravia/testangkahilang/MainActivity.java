/*
 * Hosts the start screen. It loads the main layout and puts a StartAngkaFragment into main_frame,
 * with the screen width in pixels as its argument. The bottom navigation then swaps in a new
 * StartAngkaFragment whose arguments carry a tipe code for the chosen item. Both transactions use
 * the same fragmentManager, and each replaces whatever fragment main_frame holds.
 */
package com.ralravia.testangkahilang;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class MainActivity extends AppCompatActivity {

    private Fragment fragment = null;
    private FragmentManager fragmentManager;

    DisplayMetrics displayMetrics = new DisplayMetrics();
    int wscreen;


    private BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width of the default display in physical pixels, passed to the first fragment as
        // wscreen.
        wscreen = displayMetrics.widthPixels;

        fragment = new StartAngkaFragment();
        fragmentManager = getSupportFragmentManager();
        Bundle b = new Bundle();
        b.putInt("wscreen", wscreen);
        fragment.setArguments(b);
        fragmentManager.beginTransaction().replace(R.id.main_frame, fragment).commit();

        bottomNavigation = findViewById(R.id.nav_view);


        bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id=item.getItemId();
                Bundle b2=new Bundle();
                // Item ids map to tipe codes: nav_huruf is 1, nav_campur is 2, nav_symbol is 3,
                // and any other item is 0. These are the same codes AngkaFragmentNew reads as
                // tipe.
                switch (id) {
                    case R.id.nav_huruf:
                        item.setChecked(true);
                        b2.putInt("tipe", 1);
                        break;
                    case R.id.nav_campur:
                        item.setChecked(true);
                        b2.putInt("tipe", 2);
                        break;
                    case R.id.nav_symbol:
                        item.setChecked(true);
                        b2.putInt("tipe", 3);
                        break;
                    default:
                        item.setChecked(true);
                        b2.putInt("tipe", 0);
                        break;
                }
                fragment = new StartAngkaFragment();
                // Fragments opened from the navigation get a fixed wscreen of 1000 instead of the
                // measured width.
                b2.putInt("wscreen", 1000);
                fragment.setArguments(b2);
                fragmentManager.beginTransaction().replace(R.id.main_frame, fragment).commit();

                // Returning false tells the navigation bar not to select the item itself; the
                // setChecked(true) call in each branch marks it instead.
                return false;
            }
        });
    }
}
