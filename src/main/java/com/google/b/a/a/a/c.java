/*
 * Gives each thread its own lazily created 1024-char buffer, via a().
 */
package com.google.b.a.a.a;

final class c
    extends ThreadLocal<char[]>
{

    @Override
    protected char[] initialValue()
    {
        return a();
    }

    protected char[] a()
    {
        return new char[1024];
    }

}
