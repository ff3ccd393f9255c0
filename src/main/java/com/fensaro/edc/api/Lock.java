/*
 * Declares no fields or methods; it is an empty class.
 */
package com.fensaro.edc.api;

public class Lock {
}
