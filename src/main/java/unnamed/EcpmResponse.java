package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    @JSONField(name = "adIdEcpmList")
    public List<AdEcpmItem> adEcpmList;
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpmItem> seriesEcpmList;


    public static class SeriesEcpmItem implements Comparable {
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            SeriesEcpmItem other = (SeriesEcpmItem) o;
            int result = compareItems(other);
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1774255349857L) {
                System.out.println(totalTime + "ms)");
            }
            return result;
        }

        public int compareItems(SeriesEcpmItem other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1774255349856L) {
                    System.out.println(totalTime + "ms)");
                }
                return 0;
            }
            if (adType != other.adType) {
                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1774255349856L) {
                    System.out.println(totalTime + "ms)");
                }
                return Integer.compare(adType, other.adType);
            }
            int result = Long.compare(other.execTime, execTime);

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1774255349856L) {
                System.out.println(totalTime + "ms)");
            }
            return result;
        }
    }

    public static class AdEcpmItem implements Comparable {
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            AdEcpmItem other = (AdEcpmItem) o;
            int result = compareItems(other);
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1774255349856L) {
                System.out.println(totalTime + "ms)");
            }
            return result;
        }

        public int compareItems(AdEcpmItem other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1774255349856L) {
                    System.out.println(totalTime + "ms)");
                }
                return 0;
            }
            if (!adPlatform.equals(other.adPlatform)) {
                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1774255349856L) {
                    System.out.println(totalTime + "ms)");
                }
                return adPlatform.compareTo(other.adPlatform);
            }
            if (!codeId.equals(other.codeId)) {
                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1774255349856L) {
                    System.out.println(totalTime + "ms)");
                }
                return codeId.compareTo(other.codeId);
            }
            int result = Long.compare(other.execTime, execTime);
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1774255349856L) {
                System.out.println(totalTime + "ms)");
            }
            return result;
        }
    }
}
