package reflection

/**
 요소를 표시하는데 사용되는 모든 가능한 가시성입니다.*/

public enum class KVisibility {


    /**
     * Declaration order sets ordinal and compareTo, so reordering the entries changes both.
     */
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}
