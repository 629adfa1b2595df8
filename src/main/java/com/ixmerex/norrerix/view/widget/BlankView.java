package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmerex.norrerix.R;

/**
 * Empty-list page: a picture, a line of text and a button (id btn_go_buy), centred.
 */
public class BlankView extends LinearLayout {

    private final ImageView ivBlank;
    private final TextView tvBlank;
    private final Button btnGoBuy;

    public BlankView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Attaching to this view (true) makes the inflated views its children, so the lookups
        // below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.view_blank, this, true);
        ivBlank = findViewById(R.id.iv_blank);
        tvBlank = findViewById(R.id.tv_blank);
        btnGoBuy = findViewById(R.id.btn_go_buy);
    }

    /**
     * Sets the text, picture and button text; a 0 leaves that part as it is.
     */
    public void setRes(int textRes, int imageRes, int buttonTextRes) {
        if (textRes != 0) {
            tvBlank.setText(textRes);
        }
        if (imageRes != 0) {
            ivBlank.setImageResource(imageRes);
        }
        if (buttonTextRes != 0) {
            btnGoBuy.setText(buttonTextRes);
        }
    }

    /**
     * Exposed so the screen can set its own click handler; this view sets none.
     */
    public Button getButton() {
        return btnGoBuy;
    }
}
