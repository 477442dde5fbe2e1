package unnamed;

public interface ExtraConfig extends BaseConfig {

}
