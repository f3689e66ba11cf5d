/*
 * Holds one layout resource id, assigned in the static initializer.
 */
package com.obrovia.smartad;

/** Layout resource ids. **/
public final class LayoutIds {
      public static final int smad_main;

      static {
            smad_main = 2130903121;
      }
}
