/*
 * Static holder for an AccountComponent, null until assigned, plus a shared INSTANCE.
 */
package app.account.di;

public final class ComponentHolder {
    public static final ComponentHolder INSTANCE = new ComponentHolder();
    public static AccountComponent component;
}
