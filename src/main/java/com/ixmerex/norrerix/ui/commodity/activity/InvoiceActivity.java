/*
 * Collects invoice details (head, content and a type from a radio group), posts them as an
 * InvoiceBean on the default EventBus, then closes. getInvoice fills the form from an "invoice"
 * extra so earlier values can be edited. commit builds a new bean from the current fields. The
 * type is stored as the strings "普通" or "增值", and both directions map those same strings to the
 * two radio ids.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.InvoiceBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票信息
 */
public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.input_invoice_head)
    EditText etInvoiceHead;
    @BindView(R.id.input_invoice_content)
    EditText etInvoiceContent;
    @BindView(R.id.yhj_invoice_rg)
    RadioGroup rg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // initView is called right here, after the layout is set, so the bound views exist before
        // the title and form are filled.
        initView();
    }

    @Override
    public void initView() {
        initTitle();
        getInvoice();
    }

    private void initTitle() {
        setTitle(getString(R.string.set_invoice_info));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setRightText(getString(R.string.finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Text is trimmed, and empty head or content is accepted without a message.
     */
    private void commit() {
        String head = etInvoiceHead.getText().toString().trim();
        String content = etInvoiceContent.getText().toString().trim();
        InvoiceBean invoice = new InvoiceBean();
        invoice.setContent(content);
        invoice.setHead(head);
        // With no radio button checked, the id matches neither case and the bean's type is left
        // unset.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.invoice_normal:
                invoice.setInvoiceType("普通");
                break;
            case R.id.invoice_value_added_tax:
                invoice.setInvoiceType("增值");
                break;
        }
        // The bean is posted before finish, so subscribers receive it while this screen is still
        // closing.
        EventBus.getDefault().post(invoice);
        finish();
    }

    /**
     * 获取发票信息
     */
    public void getInvoice() {
        Intent intent = getIntent();
        InvoiceBean invoice = (InvoiceBean) intent.getSerializableExtra("invoice");
        if (invoice != null) {
            // A type other than the two known strings leaves the radio group unchanged.
            if (invoice.getInvoiceType().equals("普通"))
                rg.check(R.id.invoice_normal);
            else if (invoice.getInvoiceType().equals("增值"))
                rg.check(R.id.invoice_value_added_tax);
            etInvoiceContent.setText(invoice.getContent());
            etInvoiceHead.setText(invoice.getHead());
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes both text fields to KeyboardUtil before normal dispatch, so touches still reach
        // their views.
        KeyboardUtil.hideKeyboard(ev,etInvoiceContent,etInvoiceHead  );
        return super.dispatchTouchEvent(ev);
    }

}
