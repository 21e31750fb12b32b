package api

/** Handed to the service builder with the lookup server's client settings; it holds none of its own. */
class ApiClient
