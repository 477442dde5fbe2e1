package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/** 将广告自动策略的网络返回对象映射为内部结构 */
public class AdAutoStrategyMapper {

    public static String describeStrategies(Volume volume) {
        ArrayList<Volume.Chapter> primarySection = volume.getPrimarySection();
        ArrayList<Volume.Chapter> extendedSection = volume.getExtendedSection();

        StringBuilder builder = new StringBuilder();
        List<Volume.Chapter> allStrategies = new ArrayList<>();

        String category = "";
        int totalCount = (primarySection != null ? primarySection.size() : 0);
        if (totalCount > 0) {
            category = StringDecoder.decode("");
            allStrategies.addAll(primarySection);
        }
        totalCount += (extendedSection != null ? extendedSection.size() : 0);
        if (TextUtils.isEmpty(category)) {
            category = StringDecoder.decode("");
            if (extendedSection != null) {
                allStrategies.addAll(extendedSection);
            }
        }

        builder.append(category);
        builder.append(StringDecoder.decode(""));
        builder.append(totalCount);
        builder.append(StringDecoder.decode(""));

        if (totalCount > 0) {
            builder.append(StringDecoder.decode(""));
            for (Volume.Chapter strategy : (List<Volume.Chapter>) allStrategies) {
                builder.append(strategy.getLabel());
                builder.append(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode(""));
        }

        String result = builder.toString();
        return result;
    }

    public static Volume fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {

        Volume config = new Volume();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies = response.getAutoStrategiesList();
        if (autoStrategies != null) {
            ArrayList<Volume.Chapter> strategies = new ArrayList<>();
            config.setSecondary(strategies);
            for (AdAutoStrategyProto.AdAutoStrategy s : autoStrategies) {
                Volume.Chapter strategy = new Volume.Chapter();
                strategy.setSubtitle(s.getAutoStrategyId());
                strategy.setNumber(s.getAdPositionType());
                strategy.setSections(convertTables(s.getAdAutoStrategyTablesList()));
                strategies.add(strategy);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies = response.getAutoV2StrategiesList();
        if (autoV2Strategies != null) {
            ArrayList<Volume.Chapter> v2Strategies = new ArrayList<>();
            config.setPrimary(v2Strategies);
            for (AdAutoStrategyProto.AdAutoStrategy s : autoV2Strategies) {
                v2Strategies.add(convertStrategy(s));
            }
        }

        return config;
    }

    public static Volume.Chapter convertStrategy(AdAutoStrategyProto.AdAutoStrategy source) {

        Volume.Chapter strategy = new Volume.Chapter();
        strategy.setSubtitle(source.getAutoStrategyId());
        strategy.setNumber(source.getAdPositionType());
        strategy.setSections(convertTables(source.getAdAutoStrategyTablesList()));

        return strategy;
    }

    private static ArrayList<Volume.Measure> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        ArrayList<Volume.Measure> measures = null;
        if (details != null && details.size() > 0) {
            measures = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail d : details) {
                Volume.Measure m = new Volume.Measure();
                m.setWidth((int) d.getEcpmGapHigh());
                m.setDepth((int) d.getEcpmGapLow());
                m.setHeight(d.getOrdinate());
                m.setScale(d.getProbability());
                measures.add(m);
            }
        }

        return measures;
    }

    private static ArrayList<Volume.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        ArrayList<Volume.Section> sections = null;
        if (tables != null && tables.size() > 0) {
            sections = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable t : tables) {
                Volume.Section section = new Volume.Section();
                section.setRank(t.getAbscissa());
                section.setSize((int) t.getBidPriceHigh());
                section.setTotal((int) t.getBidPriceLow());
                section.setMeasures(convertDetails(t.getAutoStrategyDetailsList()));
                section.setTags(t.getAdPlatformsList_2());
                sections.add(section);
            }
        }

        return sections;
    }
}
