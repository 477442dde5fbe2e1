package unnamed;

import com.dalritro.pipi.wallpaper.home.bean.AuthorBean;

/**
 * Something the VIP / unlock rules are applied to: its id, its VIP status (1 = VIP only) and its
 * author. A Java interface, as most implementers override the getters and callers read properties.
 */
public interface ExecInfo {
    String getExecId();

    int getExecVipFeatures();

    default AuthorBean getExecAuthorPhoto() {
        return null;
    }
}
