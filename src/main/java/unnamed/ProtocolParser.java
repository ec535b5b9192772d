package unnamed;

public abstract class ProtocolParser {
	public static HttpVersion parse(String str) {
		HttpVersion httpVersion;
		if (str.equals("http/1.0")) {
			httpVersion = HttpVersion.HTTP_1_0;
		} else if (str.equals("http/1.1")) {
			httpVersion = HttpVersion.HTTP_1_1;
		} else if (str.equals("h2_prior_knowledge")) {
			httpVersion = HttpVersion.H2_PRIOR_KNOWLEDGE;
		} else if (str.equals("")) {
			httpVersion = HttpVersion.HTTP_2;
		} else if (str.equals("spdy/3.1")) {
			httpVersion = HttpVersion.SPDY_3;
		} else if (str.equals("quic")) {
			httpVersion = HttpVersion.QUIC;
		} else {
			IoErrors.throwIoException("Unexpected protocol: ".concat(str));
			return null;
		}
		return httpVersion;
	}
}
