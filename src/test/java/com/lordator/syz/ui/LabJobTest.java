/*
 * Opens the lab tab on the home screen and checks today's ten rows and how flagged values are
 * coloured. It then picks yesterday in the date dialog and checks that the list reloads with three
 * rows and the header shows that date. The test logs in itself instead of using a setup method.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lordator.syz.Idle;
import com.lordator.syz.Photos;
import com.lordator.syz.R;
import com.lordator.syz.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** The lab sheet (化验单 tab): today's rows, another day picked, flagged values coloured. */
@RunWith(RobolectricTestRunner.class)
public class LabJobTest {

    @Test
    public void todaysRowsThenAnotherDayWithFlagsColoured() {
        Idle.logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_lab).performClick();
        // The list is looked up on every check because it is null until the lab tab's content
        // exists.
        Idle.until(() -> home.findViewById(R.id.rl_hyd_list) != null && Idle.rows(home.findViewById(R.id.rl_hyd_list)) == 10);
        View list = home.findViewById(R.id.rl_hyd_list);
        TextView creatinine = (TextView) Idle.row(list, 0).findViewById(R.id.tv_dxb_jg);
        // A value marked with an up arrow is drawn in red, while the GFR column in the same row
        // uses blue.
        assertEquals("↑150", creatinine.getText().toString());
        assertEquals(Color.parseColor("#FF0000"), creatinine.getCurrentTextColor());
        TextView gfr = (TextView) Idle.row(list, 0).findViewById(R.id.tv_dxb_gfr);
        assertEquals(Color.parseColor("#3693ff"), gfr.getCurrentTextColor());

        home.findViewById(R.id.ll_select_time).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Photos.find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> Idle.rows(list) == 3);
        // %tF renders the Calendar as year-month-day with zero padding, which is the format the
        // header must show.
        assertEquals(String.format("%tF", yesterday), ((TextView) home.findViewById(R.id.tv_hyd_date)).getText().toString());
    }
}
