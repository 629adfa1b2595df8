/*
 * A title bar with a two-option radio toggle, an optional back icon on the left and an optional
 * text action on the right, inflated from one layout. The constructor finds the child views and
 * hooks the radio group once, passing each selection to whatever TitleCheckChangeListener is set
 * at that moment. The left and right setters show their area as they fill it, and the hide methods
 * set it to GONE, so the starting visibility comes from the layout.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmerex.norrerix.R;

public class DoubleChoiceTitle extends FrameLayout {

    private ImageView ivBack;
    private RelativeLayout rlBack;
    private TextView tvRight;
    private RelativeLayout rlRight;
    private RadioGroup rg;
    private RadioButton rbLeft;
    private RadioButton rbRight;
    private TitleCheckChangeListener titleCheckChangeListener;

    public DoubleChoiceTitle(Context context) {
        this(context, null);
    }

    public DoubleChoiceTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleChoiceTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true places the layout under this frame, which is why the
        // findViewById calls below find the parts on this view.
        LayoutInflater.from(context).inflate(R.layout.item_double_choice_title, this, true);
        rlBack = findViewById(R.id.rl_title_back);
        ivBack = findViewById(R.id.iv_title_back);
        rlRight = findViewById(R.id.rl_title_right);
        tvRight = findViewById(R.id.tv_title_right);
        rg = findViewById(R.id.rg_title);
        rbLeft = findViewById(R.id.rb_left_title);
        rbRight = findViewById(R.id.rb_right_title);
        // The handler reads the listener field on each change instead of capturing it here, so a
        // listener set, replaced or cleared with null after construction takes effect at once.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (titleCheckChangeListener != null) {
                    // An id other than the two buttons, such as the -1 that a cleared group
                    // reports, calls neither method.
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
     * Each setLeftIcon overload also makes the back area visible, so one call both sets and shows
     * the icon.
     */
    public void setLeftIcon(int resId) {
        ivBack.setImageResource(resId);
        rlBack.setVisibility(VISIBLE);
    }

    public void setLeftIcon(Drawable drawabe) {
        ivBack.setImageDrawable(drawabe);
        rlBack.setVisibility(VISIBLE);
    }

    public void setLeftIcon(Bitmap bitmap) {
        ivBack.setImageBitmap(bitmap);
        rlBack.setVisibility(VISIBLE);
    }

    /**
     * The listener goes on the surrounding back area, not the image, so a tap anywhere in that
     * area counts.
     */
    public void setLeftIconClickListener(OnClickListener onClickListener) {
        rlBack.setOnClickListener(onClickListener);
    }

    public void hideLeftIcon() {
        rlBack.setVisibility(GONE);
    }

    /**
     * Returns the right area so the caller can attach its click listener or adjust it further.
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
