package unnamed;

import com.brimelor.wallpaper.view.wheel.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性任务
 */
public final class WheelScrollTask extends TimerTask {
   private float velocity = 2.14748365E9F;
   private final float initialOffset;
   private final WheelView wheelView;

   public WheelScrollTask(WheelView wheelView, float velocityY) {
      this.wheelView = wheelView;
      this.initialOffset = velocityY;
   }

   @Override
   public final void run() {
      if (this.velocity == 2.14748365E9F) {
         if (Math.abs(this.initialOffset) > (float)2000) {
            this.velocity = this.initialOffset > (float)0 ? (float)2000 : (float)-2000;
         } else {
            this.velocity = this.initialOffset;
         }
      }

      if (Math.abs(this.velocity) >= (float)0 && Math.abs(this.velocity) <= (float)20) {
         this.wheelView.cancelFuture();
         this.wheelView.getHandler().sendEmptyMessage(2000);
      } else {
         WheelView view = this.wheelView;
         float totalScrollY = view.getTotalScrollY();
         // step is truncated to whole pixels
         float offset = (int) (this.velocity / 100.0F);
         view.setTotalScrollY(totalScrollY - offset);
         if (!wheelView.isLoop()) {
            float itemHeight = this.wheelView.getItemHeight();
            float top = (float)(-this.wheelView.getInitPosition()) * itemHeight;
            float bottom = (float)((this.wheelView.getItemsCount() - 1) - this.wheelView.getInitPosition()) * itemHeight;
            if (this.wheelView.getTotalScrollY() - (double)0.25F * (double)itemHeight < (double)top) {
               top = this.wheelView.getTotalScrollY() + offset;
            } else if (this.wheelView.getTotalScrollY() + (double)0.25F * (double)itemHeight > (double)bottom) {
               bottom = this.wheelView.getTotalScrollY() + offset;
            }

            if (this.wheelView.getTotalScrollY() <= top) {
               this.velocity = 40.0F;
               wheelView.setTotalScrollY((int) top);
            } else if (this.wheelView.getTotalScrollY() >= bottom) {
               wheelView.setTotalScrollY((int) bottom);
               this.velocity = -40.0F;
            }
         }

         if (this.velocity < (float)0) {
            this.velocity += (float)20;
         } else {
            this.velocity -= (float)20;
         }
         this.wheelView.getHandler().sendEmptyMessage(1000);
      }
   }
}
