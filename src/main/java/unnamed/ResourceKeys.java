package unnamed;

public interface ResourceKeys {
  interface Keys {
    String KEY = StringDecoder.decode("");
  }
}
