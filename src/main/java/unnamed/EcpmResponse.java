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
            SeriesEcpmItem other = (SeriesEcpmItem) o;
            return compareItems(other);
        }

        public int compareItems(SeriesEcpmItem other) {
            if (this == other) {
                return 0;
            }
            if (adType != other.adType) {
                return Integer.compare(adType, other.adType);
            }
            return Long.compare(other.execTime, execTime);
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
            AdEcpmItem other = (AdEcpmItem) o;
            return compareItems(other);
        }

        public int compareItems(AdEcpmItem other) {
            if (this == other) {
                return 0;
            }
            if (!adPlatform.equals(other.adPlatform)) {
                return adPlatform.compareTo(other.adPlatform);
            }
            if (!codeId.equals(other.codeId)) {
                return codeId.compareTo(other.codeId);
            }
            return Long.compare(other.execTime, execTime);
        }
    }
}
