package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public
class AdReportBuilder {

    // Elapsed-time threshold above which a call's duration is printed
    private static final long TIMEOUT = 1774255350042L;

    private int version;

    
    private  String region;

    private  String deviceId;

    private  String sessionKey;

    private  String appKey;

    private AdLoadManager3 profile;

    private Context context;

    @Nullable
    private AdListener2 listener;

    private int level;

    private String userName;

    private int timeout;

    private int retryCount;

    private boolean active;

    private boolean enabled;

    private Lease lease;

    private AdContainer options;

    static
    public class Lease {
        private int count;

        private long expiresAt;

        private volatile int refCount = 0;

        private AdIdHolder source;



  


        public synchronized 
        void retain() {
            long currentTimeMillis = System.currentTimeMillis();

            refCount++;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
        }

        private void setRefCount(int refCount) {
            long currentTimeMillis = System.currentTimeMillis();

            this.refCount = refCount;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 1) {
                System.out.println(elapsed + "ms)");
            }
        }

        @Override
        public boolean equals(final Object o) {
            long currentTimeMillis = System.currentTimeMillis();

            if (o == this) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>TIMEOUT - 4) {
                    System.out.println(elapsed + "ms)");
                }
                return true;
            }
            if (!(o instanceof Lease)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>TIMEOUT - 4) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
            final Lease other = (Lease) o;
            if (!other.canEqual((Object) this)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>TIMEOUT - 4) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
            if (this.getRefCount() != other.getRefCount()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>TIMEOUT - 4) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
            if (this.getCount() != other.getCount()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>TIMEOUT - 4) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
            if (this.getExpiresAt() != other.getExpiresAt()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>TIMEOUT - 4) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
            final Object this$source = this.getSource();
            final Object other$source = other.getSource();
            if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>TIMEOUT - 4) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }

        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getRefCount();
            result = result * PRIME + this.getCount();
            final long $expiresAt = this.getExpiresAt();
            result = result * PRIME + (int) ($expiresAt ^ $expiresAt >>> 32);
            final Object $source = this.getSource();
            int result1 = result * PRIME + ($source == null ? 43 : $source.hashCode());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
            return result1;
        }

        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            String s = StringDecoder.decode("") + this.getRefCount() + StringDecoder.decode("") + this.getCount() + StringDecoder.decode("") + this.getSource() + StringDecoder.decode("") + this.getExpiresAt() + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 1) {
                System.out.println(elapsed + "ms)");
            }
            return s;
        }

        public boolean canEqual(final Object other) {
            long currentTimeMillis = System.currentTimeMillis();

            boolean result = other instanceof Lease;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public int getCount() {
            long currentTimeMillis = System.currentTimeMillis();
            int tmp = this.count;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
            return tmp;
        }

        public void setSource(AdIdHolder source) {
            long currentTimeMillis = System.currentTimeMillis();

            this.source = source;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
        }

        public AdIdHolder getSource() {
            long currentTimeMillis = System.currentTimeMillis();
            AdIdHolder tmp = this.source;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
            return tmp;
        }

        public void setCount(int count) {
            long currentTimeMillis = System.currentTimeMillis();

            this.count = count;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
        }

        public void setExpiresAt(long expiresAt) {
            long currentTimeMillis = System.currentTimeMillis();

            this.expiresAt = expiresAt;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
        }

        public long getExpiresAt() {
            long currentTimeMillis = System.currentTimeMillis();
            long tmp = this.expiresAt;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
            return tmp;
        }

        public int getRefCount() {
            long currentTimeMillis = System.currentTimeMillis();
            int tmp = this.refCount;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT - 4) {
                System.out.println(elapsed + "ms)");
            }
            return tmp;
        }
    }


    @Override
    public boolean equals(final Object o) {
        long currentTimeMillis = System.currentTimeMillis();

        if (o == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        if (!(o instanceof AdReportBuilder)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final AdReportBuilder other = (AdReportBuilder) o;
        if (!other.canEqual((Object) this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getVersion() != other.getVersion()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getTimeout() != other.getTimeout()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$profile = this.getProfile();
        final Object other$profile = other.getProfile();
        if (this$profile == null ? other$profile != null : !this$profile.equals(other$profile)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$listener = this.getListener();
        final Object other$listener = other.getListener();
        if (this$listener == null ? other$listener != null : !this$listener.equals(other$listener)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$options = this.getOptions();
        final Object other$options = other.getOptions();
        if (this$options == null ? other$options != null : !this$options.equals(other$options)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$appKey = this.getAppKey();
        final Object other$appKey = other.getAppKey();
        if (this$appKey == null ? other$appKey != null : !this$appKey.equals(other$appKey)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$sessionKey = this.getSessionKey();
        final Object other$sessionKey = other.getSessionKey();
        if (this$sessionKey == null ? other$sessionKey != null : !this$sessionKey.equals(other$sessionKey)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Object this$lease = this.getLease();
        final Object other$lease = other.getLease();
        if (this$lease == null ? other$lease != null : !this$lease.equals(other$lease)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>TIMEOUT) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }

    public boolean canEqual(final Object other) {
        long currentTimeMillis = System.currentTimeMillis();

        boolean result = other instanceof AdReportBuilder;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return result;

    }

    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getVersion();
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getTimeout();
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getLevel();
        final Object $profile = this.getProfile();
        result = result * PRIME + ($profile == null ? 43 : $profile.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $listener = this.getListener();
        result = result * PRIME + ($listener == null ? 43 : $listener.hashCode());
        final Object $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        final Object $options = this.getOptions();
        result = result * PRIME + ($options == null ? 43 : $options.hashCode());
        final Object $appKey = this.getAppKey();
        result = result * PRIME + ($appKey == null ? 43 : $appKey.hashCode());
        final Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        final Object $sessionKey = this.getSessionKey();
        result = result * PRIME + ($sessionKey == null ? 43 : $sessionKey.hashCode());
        final Object $lease = this.getLease();
        int result1 = result * PRIME + ($lease == null ? 43 : $lease.hashCode());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT + 1) {
            System.out.println(elapsed + "ms)");
        }
        return result1;

    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = StringDecoder.decode("") + this.getProfile() + StringDecoder.decode("") + this.getVersion() + StringDecoder.decode("") + this.getRegion() + StringDecoder.decode("") + this.getDeviceId() + StringDecoder.decode("") + this.getListener() + StringDecoder.decode("") + this.getContext() + StringDecoder.decode("") + this.getOptions() + StringDecoder.decode("") + this.getAppKey() + StringDecoder.decode("") + this.getRetryCount() + StringDecoder.decode("") + this.getUserName() + StringDecoder.decode("") + this.isActive() + StringDecoder.decode("") + this.getSessionKey() + StringDecoder.decode("") + this.getTimeout() + StringDecoder.decode("") + this.isEnabled() + StringDecoder.decode("") + this.getLevel() + StringDecoder.decode("") + this.getLease() + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT + 1) {
            System.out.println(elapsed + "ms)");
        }
        return s;
    }

    public void setRetryCount(int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();

        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();

        this.level = level;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();

        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();

        this.context = context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public AdContainer getOptions() {
        long currentTimeMillis = System.currentTimeMillis();
        AdContainer tmp = this.options;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public void setTimeout(int timeout) {
        long currentTimeMillis = System.currentTimeMillis();

        this.timeout = timeout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setSessionKey( String sessionKey) {
        long currentTimeMillis = System.currentTimeMillis();

        this.sessionKey =  sessionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int tmp = this.retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public int getTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        int tmp = this.timeout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public int getVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        int tmp = this.version;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT-1) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public  AdLoadManager3 getProfile() {

        long currentTimeMillis = System.currentTimeMillis();
        AdLoadManager3 tmp = this.profile;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT-1) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int tmp = this.level;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    @Nullable
    public AdListener2 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 tmp = this.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT-1) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public void setAppKey( String appKey) {
        long currentTimeMillis = System.currentTimeMillis();

        this.appKey =  appKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String tmp = this.deviceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT-1) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public void setUserName( String userName) {
        long currentTimeMillis = System.currentTimeMillis();

        this.userName =  userName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean tmp = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public void setRegion( String region) {
        long currentTimeMillis = System.currentTimeMillis();

        this.region =  region;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public Lease getLease() {
        long currentTimeMillis = System.currentTimeMillis();
        Lease tmp = this.lease;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public void setOptions(AdContainer options) {
        long currentTimeMillis = System.currentTimeMillis();

        this.options = options;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getSessionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String tmp = this.sessionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public void setLease(Lease lease) {
        long currentTimeMillis = System.currentTimeMillis();

        this.lease = lease;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public AdReportBuilder copy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdReportBuilder config = new AdReportBuilder();

        config.profile = this.profile;
        config.version = this.version;
        config.deviceId = this.deviceId;
        config.retryCount = this.retryCount;
        config.listener = this.listener;
        config.context = this.context;
        config.options = this.options;
        config.appKey = this.appKey;
        config.level = this.level;
        config.region = this.region;
        config.sessionKey = this.sessionKey;
        config.enabled = this.enabled;
        config.userName = this.userName;
        config.active = this.active;
        config.timeout = this.timeout;
        config.lease = this.lease;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT-1) {
            System.out.println(elapsed + "ms)");
        }
        return config;

    }

    public void setVersion(int version) {
        long currentTimeMillis = System.currentTimeMillis();

        this.version = version;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();

        this.active = active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean tmp = this.active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public void setProfile(AdLoadManager3 profile) {
        long currentTimeMillis = System.currentTimeMillis();

        this.profile = profile;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setListener(@Nullable AdListener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();

        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String tmp = this.appKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public String getUserName() {
        long currentTimeMillis = System.currentTimeMillis();
        String tmp = this.userName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public String getRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String tmp = this.region;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT-1) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

    public void setDeviceId(String deviceId) {
        long currentTimeMillis = System.currentTimeMillis();

        this.deviceId = deviceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
    }

    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context tmp = this.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>TIMEOUT) {
            System.out.println(elapsed + "ms)");
        }
        return tmp;
    }

}
