package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** View model holding the latest numeric and text values applied from the remote config. */
public final class RemoteConfigManager extends ViewModel {
    public final MutableLiveData<Integer> number = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> text = new MutableLiveData<>();
    public final RemoteConfigClient client = new RemoteConfigClient();
    public final RemoteConfigClient provider = client;

    public void applyNumber(int value) {
        number.setValue(value);
    }

    public void applyText(CharSequence value) {
        text.setValue(value);
    }
}
