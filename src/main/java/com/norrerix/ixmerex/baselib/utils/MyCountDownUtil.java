package com.norrerix.ixmerex.baselib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60 second countdown on a "get code" button: the view is disabled and shows the seconds left,
 * then gets back its text and background.
 */
public class MyCountDownUtil extends CountDownTimer {

    private final TextView view;
    private final int normalBgRes;
    private final int countingBgRes;
    private final CharSequence restoreText;

    /**
     * @param normalBgRes   background (drawable or colour) once the countdown ends
     * @param countingBgRes background while counting
     * @param restoreText   text shown again when the countdown ends
     */
    public MyCountDownUtil(TextView view, int normalBgRes, int countingBgRes, CharSequence restoreText) {
        // 60 seconds in all, one tick per second.
        super(60 * 1000L, 1000L);
        this.view = view;
        this.normalBgRes = normalBgRes;
        this.countingBgRes = countingBgRes;
        this.restoreText = restoreText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled on every tick; only onFinish enables the view again.
        view.setEnabled(false);
        view.setBackgroundResource(countingBgRes);
        // Integer division rounds down: 5999 ms left shows 5.
        view.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        view.setText(restoreText);
        view.setBackgroundResource(normalBgRes);
        view.setEnabled(true);
    }
}
