/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.miletra.jkbapp.framework.request.guahaomanage;

public class DelGuaHaoXXRequest {
}
