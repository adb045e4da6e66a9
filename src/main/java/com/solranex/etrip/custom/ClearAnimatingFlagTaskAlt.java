/*
 * Same action as ClearAnimatingFlagTask: running it sets the item's animating field to false, and
 * it holds no other state.
 */
package com.solranex.etrip.custom;

/**
    * Runnable that clears the animating flag.
    */
   class ClearAnimatingFlagTaskAlt implements Runnable {
       final ExpandableLayoutItem item;

       ClearAnimatingFlagTaskAlt(ExpandableLayoutItem item) {
           this.item = item;
       }

       @Override
       public void run() {
           item.animating = false;
       }
   }
