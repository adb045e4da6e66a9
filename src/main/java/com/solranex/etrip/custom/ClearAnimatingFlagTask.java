/*
 * Runnable that sets the given item's animating flag back to false when it runs.
 */
package com.solranex.etrip.custom;

class ClearAnimatingFlagTask implements Runnable {
       final ExpandableLayoutItem item;

       ClearAnimatingFlagTask(ExpandableLayoutItem item) {
           this.item = item;
       }

       @Override
       public void run() {
           item.animating = false;
       }
   }
