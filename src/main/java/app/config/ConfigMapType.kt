package app.config

import com.google.gson.reflect.TypeToken

/** Gson type of the per-screen ad thresholds map: screen key to threshold. */
class ConfigMapType : TypeToken<HashMap<String, Int>>()
