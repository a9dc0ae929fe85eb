/*
 * Declares a callback that receives any number of message objects.
 */
package com.brivinix.main;

public interface ICallback {
    void callback(Object... message);
}
