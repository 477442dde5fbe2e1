/*
 * Combines ContextSource and KeyedSource and adds a NAME constant that is decoded once when the
 * interface is initialized.
 */
package unnamed;

public interface SettingsContract extends ContextSource, KeyedSource {
    String NAME = StringDecoder.decode("");
}
