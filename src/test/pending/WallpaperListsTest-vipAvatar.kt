// Belongs in com.dalritro.pipi.wallpaper.detail.WallpaperListsTest (needs imports GsonUtils, AppManager, DevicesUserInfo,
// and @After AppManager.saveDevicesUserInfo(DevicesUserInfo())).
// Fails: the avatar's image is requested from the replacement server (cat.png, three times) but the
// FileDownloader download never reports success, so nothing reaches the album and no success dialog shows.
    @Test
    fun vipSavesTheAvatarToTheAlbumAndIsToldItWorked() {
        AppManager.saveDevicesUserInfo(GsonUtils.fromJson(
            """{"vip":1,"wallpaperVipDto":{"wallpaperVipList":[{"vipType":1}]}}""", DevicesUserInfo::class.java))
        downloadFirstAvatar()
        assertTrue(server.requests().any { it.name == "cat.png" })
        assertEquals(1, albumInserts().size)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
    }

