/*
 * Interface with no methods; the example passes an empty anonymous instance.
 */
package com.calnobex.commons.io.utils;

public interface IOLogger {
}
