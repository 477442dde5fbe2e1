package unnamed

/** The request listener as a class, for callers that create it with `NetRequestListener()`. */
abstract class NetRequestListener : NetRequest.NetRequestListener
