package app.notification.push;

import com.dravinor.video.wallpapers.data.model.NotifyModel;

import java.util.List;

/**
 * Type token for a list of [NotifyModel]
 * */
public final class NotifyModelListToken extends com.google.gson.reflect.TypeToken<List<? extends NotifyModel>> {}
