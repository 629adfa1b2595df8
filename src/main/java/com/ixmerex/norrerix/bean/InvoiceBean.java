package com.ixmerex.norrerix.bean;

import java.io.Serializable;

/**
 * Invoice details of an order; travels as the "invoice" extra and is posted on EventBus when
 * entered.
 */
public class InvoiceBean implements Serializable {

    private String head;
    private String content;
    /**
     * "普通" or "增值".
     */
    private String invoiceType;

    /**
     * Built empty and filled through the setters before it is passed on or posted.
     */
    public InvoiceBean() {
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
