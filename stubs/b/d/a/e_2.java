// Name of served library Glide: b.d.a.e_2 = the anonymous GlideBuilder$2, the
// Glide.RequestOptionsFactory that setDefaultRequestOptions(RequestOptions) installs.
package b.d.a;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class e_2 implements Glide.RequestOptionsFactory {

    public final RequestOptions options;

    public e_2(d_2 builder, RequestOptions options) {
        this.options = options;
    }

    @Override
    public RequestOptions build() {
        return options != null ? options : new RequestOptions();
    }
}
