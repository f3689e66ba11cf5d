/*
 * Holds animation resource ids as int constants; two are set in the static initializer rather than
 * inline.
 */
package com.obrovia.smartad;

/** Animation resource ids. **/
public final class AnimIds {
      public static final int slideinleft = 2130968578;
      public static final int slideinright;
      public static final int slideoutleft;
      public static final int slideoutright = 2130968581;

      static {
            slideinright = 2130968579;
            slideoutleft = 2130968580;
      }
}
