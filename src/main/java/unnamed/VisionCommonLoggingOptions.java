package unnamed;

/**
 * vision-common용 고정 ML Kit 로깅 옵션입니다.
 */

public final class VisionCommonLoggingOptions {
	/**
	 * hashCode를 반환합니다.
	 *
	 * @return 고정된 해시 값
	 */
	@Override
	public final int hashCode() {
		return 1269983555;
	}

	/**
	 * equals를 수행합니다.
	 *
	 * @param obj 비교할 객체
	 * @return 결과 여부
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof VisionCommonLoggingOptions) {
			return true;
		}
		return false;
	}

	/**
	 * 텍스트 형태로 직렬화합니다.
	 *
	 * @return 직렬화된 문자열
	 */
	@Override
	public final String toString() {
		return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
	}
}
