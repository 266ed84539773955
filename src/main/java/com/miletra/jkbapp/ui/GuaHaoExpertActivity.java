/*
 * Empty class with no members that extends no framework base class.
 */
package com.miletra.jkbapp.ui;

public class GuaHaoExpertActivity {
}
