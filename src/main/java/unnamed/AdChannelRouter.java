package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdChannelRouter {
    private AdChannel cachedFirst;
    private AdChannel cachedSecond;
    private AdChannel cachedThird;
    private AdChannel cachedFourth;
    private AdChannel cachedDefault;

    public AdChannel channelFor(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        String channel = adLoader.getSourceInfo().getSourceType();

        if (StringDecoder.decode("").equals(channel)) {
            if (cachedFirst == null) {
                cachedFirst = new FirstChannel().findEntry(channel);
            }
            AdChannel result = cachedFirst;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350066L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        if (StringDecoder.decode("").equals(channel)) {
            if (cachedFourth == null) {
                cachedFourth = new FourthChannel().findEntry(channel);
            }
            AdChannel result = cachedFourth;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350066L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        if (StringDecoder.decode("").equals(channel)) {
            if (cachedSecond == null) {
                cachedSecond = new SecondChannel().findEntry(channel);
            }
            AdChannel result = cachedSecond;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350066L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        if (StringDecoder.decode("").equals(channel)) {
            if (cachedThird == null) {
                cachedThird = new ThirdChannel().findEntry(channel);
            }
            AdChannel result = cachedThird;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350066L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        if (cachedDefault == null) {
            cachedDefault = new DefaultChannel().findEntry(StringDecoder.decode(""));
        }
        AdChannel result = cachedDefault;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350066L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static final class DefaultChannel extends BaseChannelLookup {

        private DefaultChannel() {
            super();
        }

        @Override
        public int getRank(String channelId) {
            long start = System.currentTimeMillis();

            int rank = getChannelConfig() != null ? getChannelConfig().defaultChannelRank : BaseChannelLookup.DEFAULT_RANK;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350065L) {
                System.out.println(elapsed + "ms)");
            }
            return rank;
        }
    }


    public static final class SecondChannel extends BaseChannelLookup {

        private SecondChannel() {
            super();
        }

        @Override
        public int getRank(String channelId) {
            long start = System.currentTimeMillis();

            int rank = getChannelConfig() != null ? getChannelConfig().secondChannelRank : BaseChannelLookup.DEFAULT_RANK;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350065L) {
                System.out.println(elapsed + "ms)");
            }
            return rank;
        }

    }

    public static final class ThirdChannel extends BaseChannelLookup {

        private ThirdChannel() {
            super();
        }

        @Override
        public int getRank(String channelId) {
            long start = System.currentTimeMillis();

            int rank = getChannelConfig() != null ? getChannelConfig().thirdChannelRank : BaseChannelLookup.DEFAULT_RANK;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350065L) {
                System.out.println(elapsed + "ms)");
            }
            return rank;
        }

    }

    public static final class FourthChannel extends BaseChannelLookup {

        private FourthChannel() {
            super();
        }

        @Override
        public int getRank(String channelId) {
            long start = System.currentTimeMillis();

            int rank = getChannelConfig() != null ? getChannelConfig().fourthChannelRank : BaseChannelLookup.DEFAULT_RANK;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350065L) {
                System.out.println(elapsed + "ms)");
            }
            return rank;
        }
    }

    public static final class FirstChannel extends BaseChannelLookup {

        private FirstChannel() {
            super();
        }

        @Override
        public int getRank(String channelId) {
            long start = System.currentTimeMillis();

            int rank = getChannelConfig() != null ? getChannelConfig().firstChannelRank : BaseChannelLookup.DEFAULT_RANK;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350065L) {
                System.out.println(elapsed + "ms)");
            }
            return rank;
        }

    }

    public abstract static class BaseChannelLookup implements ConfigLookup {
        public static final int DEFAULT_RANK = 1;

        private BaseChannelLookup() {}

        @Override
        public AdChannel findEntry(String channelId) {
            long start = System.currentTimeMillis();
            AdChannel entry = new SimpleAdChannel(channelId);

            int rank = getRank(channelId);

            entry.setRank(rank);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + channelId + StringDecoder.decode("") + rank);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350065L) {
                System.out.println(elapsed + "ms)");
            }
            return entry;
        }

        public AdConfig.RankConfig getChannelConfig() {
            long start = System.currentTimeMillis();
            AdConfig adConfig = AdConfigCache.loadAdConfig();
            if (adConfig != null) {
                AdConfig.RankConfig config = adConfig.rankConfig;
                if (config != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1774255350065L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return config;
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350065L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
    }


}
