// Stand-in for AppCompat's AppCompatActivity, on the framework Activity: its delegate and its
// activity result registry.
package appcompat;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import contract.StartForResult;

import java.util.concurrent.atomic.AtomicInteger;

public class CompatActivity extends Activity {

    public final ResultRegistry resultRegistry = new ResultRegistry();
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    private CompatDelegateImpl delegate;

    public CompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegateImpl(this);
        }
        return delegate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultRegistry.dispatch(requestCode, resultCode, data);
    }

    public final class ResultRegistry {

        private final SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();
        private final SparseArray<StartForResult> contracts = new SparseArray<>();

        /** Registers the contract under the next request code; its launcher starts it for a result. */
        public ActivityResultLauncher<Intent> c(String key, final Activity owner, final StartForResult contract, ActivityResultCallback callback) {
            final int requestCode = callbacks.size() + 1;
            callbacks.put(requestCode, callback);
            contracts.put(requestCode, contract);
            return new ActivityResultLauncher<Intent>() {
                @Override
                public void launch(Intent input) {
                    owner.startActivityForResult(contract.createIntent(owner, input), requestCode);
                }
            };
        }

        @SuppressWarnings("unchecked")
        void dispatch(int requestCode, int resultCode, Intent data) {
            final ActivityResultCallback callback = callbacks.get(requestCode);
            if (callback != null) {
                callback.onActivityResult(contracts.get(requestCode).parseResult(resultCode, data));
            }
        }
    }
}
