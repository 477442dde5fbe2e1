package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ActivityGateManager {
   private static final String tag = StringDecoder.decode("");
   private static ActivityGateManager instance;
   private boolean loggingOut;
   private boolean deferrable;
   private LoginResponse response;
   private boolean unusable = false;
   private boolean noticeShown = false;
   private List<StateListener> waitingCallbacks;
   private List<StateListener> pendingCallbacks;
   private Activity activity;
   private ResultCallback3 callback;

   private ActivityGateManager() {
      PrefStore unusableStore = new PrefStore(AppCore.getApplication(), StringDecoder.decode(""));
      this.unusable = unusableStore.reset(StringDecoder.decode(""), false);
      PrefStore loginStore = new PrefStore(AppCore.getApplication(), StringDecoder.decode(""));
      this.loggingOut = loginStore.reset(StringDecoder.decode(""), false);
      this.deferrable = loginStore.reset(StringDecoder.decode(""), false);
      this.waitingCallbacks = Collections.synchronizedList(new ArrayList());
      this.pendingCallbacks = Collections.synchronizedList(new ArrayList());
   }

   public static ActivityGateManager getInstance() {
      long start = System.currentTimeMillis();
      if (instance == null) {
         synchronized(ActivityGateManager.class) {
            if (instance == null) {
               instance = new ActivityGateManager();
            }
         }
      }

      ActivityGateManager result = instance;
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

      return result;
   }

   public void checkAccess(StateListener callback) {
      long start = System.currentTimeMillis();
      AdLogger.log(tag, StringDecoder.decode("") + this.unusable, 2);
      if (this.unusable) {
         this.showUnusableNotice();
         callback.onEnabledChanged(true);
         long end = System.currentTimeMillis();
         if (end - start > 1774255350149L) {
            System.out.println(end - start + "");
         }

      } else if (this.loggingOut) {
         if (this.deferrable) {
            this.pendingCallbacks.add(callback);
         }

         this.showLogoutTip();
         callback.onEnabledChanged(true);
         long end = System.currentTimeMillis();
         if (end - start > 1774255350149L) {
            System.out.println(end - start + "");
         }

      } else if (SyncManager.getInstance().isRunning()) {
         AdLogger.info(tag, StringDecoder.decode(""));
         callback.onEnabledChanged(false);
         long end = System.currentTimeMillis();
         if (end - start > 1774255350149L) {
            System.out.println(end - start + "");
         }

      } else {
         Context ctxnetwork = AppCore.getApplication().getApplicationContext();
         if (DeviceInfo2.isNetworkConnected(ctxnetwork) && this.response == null && !PrivacyManager.getInstance().isShowing()) {
            this.waitingCallbacks.add(callback);
            AdLogger.info(tag, StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            if (end - start > 1774255350149L) {
               System.out.println(end - start + "");
            }

         } else {
            AdLogger.info(tag, StringDecoder.decode(""));
            callback.onEnabledChanged(false);
            long end = System.currentTimeMillis();
            if (end - start > 1774255350149L) {
               System.out.println(end - start + "");
            }

         }
      }
   }

   public boolean isBlocked() {
      long start = System.currentTimeMillis();
      long blocked = (long)(this.unusable || this.loggingOut ? 1 : 0);
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

      return blocked != 0L;
   }

   public boolean isNoticeShown() {
      long start = System.currentTimeMillis();
      long shown = (long)(this.noticeShown ? 1 : 0);
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

      return shown != 0L;
   }

   public void setNoticeShown(boolean noticeShown) {
      long start = System.currentTimeMillis();
      this.noticeShown = noticeShown;
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

   }

   public void applyLogin(boolean loggingOut, boolean deferrable, long delay) {
      long start = System.currentTimeMillis();
      this.loggingOut = loggingOut;
      this.deferrable = deferrable;
      LoginStateStore store = LoginStateStore.getInstance(AppCore.getApplication());
      store.update(loggingOut, deferrable, delay);
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

   }

   public void reset(boolean execute) {
      long start = System.currentTimeMillis();
      StateListener listener;
      Iterator iterator;
      if (execute) {
         if (this.activity != null) {
            PrivacyManager.getInstance().show(this.activity, this.callback);
         } else {
            iterator = this.pendingCallbacks.iterator();

            while(iterator.hasNext()) {
               listener = (StateListener)iterator.next();
               listener.onReady();
            }
         }
      }

      this.pendingCallbacks.clear();
      this.activity = null;
      this.callback = null;
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

   }

   public void bindActivity(Activity activity, ResultCallback3 callback) {
      long start = System.currentTimeMillis();
      if (this.unusable) {
         long end = System.currentTimeMillis();
         if (end - start > 1774255350149L) {
            System.out.println(end - start + "");
         }

      } else if (!this.deferrable) {
         long end = System.currentTimeMillis();
         if (end - start > 1774255350149L) {
            System.out.println(end - start + "");
         }

      } else {
         this.activity = activity;
         this.callback = callback;
         long end = System.currentTimeMillis();
         if (end - start > 1774255350149L) {
            System.out.println(end - start + "");
         }

      }
   }

   public void onResponse(LoginResponse response) {
      long start = System.currentTimeMillis();
      if (response != null && response.code == 200) {
         this.response = response;
         this.saveState(response.unusable);
         this.applyResponse(response);
         if (this.waitingCallbacks != null && this.waitingCallbacks.size() > 0) {
            if (response.unusable) {
               this.showUnusableNotice();
            } else if (response.loggingOut) {
               if (this.deferrable) {
                  Iterator iterator = this.waitingCallbacks.iterator();

                  while(iterator.hasNext()) {
                     StateListener listener = (StateListener)iterator.next();
                     this.pendingCallbacks.add(listener);
                  }
               }

               this.showLogoutTip();
            }

            this.flushWaiting(response.unusable || response.loggingOut);
         }

         long end = System.currentTimeMillis();
         if (end - start > 1774255350149L) {
            System.out.println(end - start + "");
         }

      } else {
         this.flushWaiting(false);
         AdLogger.info(tag, StringDecoder.decode("") + (response != null ? String.valueOf(response.code) : "null"));
         long end = System.currentTimeMillis();
         if (end - start > 1774255350149L) {
            System.out.println(end - start + "");
         }

      }
   }

   private void flushWaiting(boolean blocked) {
      long start = System.currentTimeMillis();
      for (StateListener listener : this.waitingCallbacks) {
         listener.onEnabledChanged(blocked);
      }

      this.waitingCallbacks.clear();
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

   }

   private void applyResponse(LoginResponse response) {
      long start = System.currentTimeMillis();
      this.applyLogin(response.loggingOut, response.deferrable, response.delay != null ? response.delay : 0L);
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

   }

   private void saveState(boolean unusable) {
      long start = System.currentTimeMillis();
      this.unusable = unusable;
      PrefStore store = new PrefStore(AppCore.getApplication(), StringDecoder.decode(""));
      store.putBoolean(StringDecoder.decode(""), unusable);
      store.putValue(StringDecoder.decode(""), this.response.extraValue);
      store.putValue(StringDecoder.decode(""), this.response.extraDetail);
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

   }

   private void showUnusableNotice() {
      long start = System.currentTimeMillis();
      AdLogger.info(tag, StringDecoder.decode(""));
      this.noticeShown = true;
      AppUnusableNoticeActivity.start(AppCore.getApplication());
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

   }

   private void showLogoutTip() {
      long start = System.currentTimeMillis();
      AdLogger.info(tag, StringDecoder.decode(""));
      this.noticeShown = true;
      LogoutTipActivity.start(AppCore.getApplication());
      long end = System.currentTimeMillis();
      if (end - start > 1774255350149L) {
         System.out.println(end - start + "");
      }

   }
}
