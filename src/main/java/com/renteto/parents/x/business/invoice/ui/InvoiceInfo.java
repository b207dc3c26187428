/*
 * Plain holder for one public string value, with no behaviour.
 */
package com.renteto.parents.x.business.invoice.ui;

public class InvoiceInfo {
    public String value;
}
