/*
 * Callback receiving an untyped Object through one method on success and another on error.
 */
package cn.lorvaria.daydaybeatboli.webinterface;

public interface GetDataBackcall {
    void backcall(Object backcall);

    void errorBackcall(Object backcall);
}
