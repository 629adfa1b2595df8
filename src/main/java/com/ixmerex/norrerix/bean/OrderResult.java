/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.ixmerex.norrerix.bean;

public class OrderResult {
}
