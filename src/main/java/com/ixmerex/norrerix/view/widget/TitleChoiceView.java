/*
 * The same two-option radio title bar without the left back icon, inflated from its own layout. It
 * passes the checked button to a TitleCheckChangeListener and can show or hide a right text
 * action. Titles and the listener can be set at any time after construction, since the change
 * handler reads the listener field on each change.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmerex.norrerix.R;

public class TitleChoiceView extends FrameLayout {

    private TextView tvRight;
    private RelativeLayout rlRight;
    private RadioGroup rg;
    private RadioButton rbLeft;
    private RadioButton rbRight;
    private TitleCheckChangeListener titleCheckChangeListener;

    public TitleChoiceView(Context context) {
        this(context, null);
    }

    public TitleChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating attached to this frame puts the layout's views under it, so the lookups below
        // search this view's own subtree.
        LayoutInflater.from(context).inflate(R.layout.view_title_choice, this, true);
        rlRight = findViewById(R.id.rl_title_right);
        tvRight = findViewById(R.id.tv_title_right);
        rg = findViewById(R.id.rg_title);
        rbLeft = findViewById(R.id.rb_left_title);
        rbRight = findViewById(R.id.rb_right_title);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Selection changes made before a listener is set are dropped, and the current
                // selection is not replayed when a listener is set later.
                if (titleCheckChangeListener != null) {
                    // A cleared group reports -1, which matches neither case and calls nothing.
                    switch (checkedId) {
                        case R.id.rb_left_title:
                            titleCheckChangeListener.onLeftChecked();
                            break;
                        case R.id.rb_right_title:
                            titleCheckChangeListener.onRightChecked();
                            break;
                    }
                }
            }
        });

    }

    public void setDoubleTitle(String leftTitle, String rightTitle) {
        rbLeft.setText(leftTitle);
        rbRight.setText(rightTitle);
    }
    /**
     * Shows the right area and returns it, so the caller can attach its click listener there.
     */
    public View setRighTitle(String rightTitle) {
        rlRight.setVisibility(VISIBLE);
        tvRight.setText(rightTitle);
        return rlRight;
    }
    public void hideRightTitle() {
        rlRight.setVisibility(GONE);
    }

    public void setTitleCheckChangeListener(TitleCheckChangeListener titleCheckChangeListener) {
        this.titleCheckChangeListener = titleCheckChangeListener;
    }

    public interface TitleCheckChangeListener {
        void onLeftChecked();

        void onRightChecked();
    }
}
