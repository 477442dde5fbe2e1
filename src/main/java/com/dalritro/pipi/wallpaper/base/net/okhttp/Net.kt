/*
 * Global network entry point that builds its NetClient and ApiClient on first use, so setting
 * retrofit before the first request replaces the default configuration.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import unnamed.ApiClient
import unnamed.ApiInterface
import unnamed.DefaultNetClient
import unnamed.NetClient

/**
 * 网络封装的入口类
 */
object Net {
    lateinit var retrofit: ApiClient
    private lateinit var client: NetClient

    fun getClient(): NetClient {
        if (!::client.isInitialized) {
            client = DefaultNetClient()
        }
        return client
    }


    fun <F> request(nodeApiInterface: ApiInterface<F>): F {
        if (!::retrofit.isInitialized) {
            retrofit = ApiClient.builder.configure {}
        }
        return retrofit.create(nodeApiInterface)
    }

}
