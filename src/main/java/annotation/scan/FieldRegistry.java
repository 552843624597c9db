package annotation.scan;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import codes.ServiceCodeScan;
import tag.TagInfo;
import targets.ScanTarget;

/**
 * Статический класс для импортирования в нем информации, описанной с помощью аннотаций к полям
 */
public final class FieldRegistry {

    /** Массив классов, в которых будет осуществляться поиск аннотаций */
    private final static Class<? extends ScanTarget>[] SCANNED_CLASSES =
            new Class[] {ServiceCodeScan.class};

    /** Синглтон */
    private static final FieldRegistry INSTANCE = new FieldRegistry();

    /** Коллекция полейсо сквозным ключом(Название класса) и вложенным ключом(Информация о теге) */
    private final Map<String, Map<TagInfo, FieldInfo>> annotatedFields;

    /** Коллекция полейсо сквозным ключом(Название класса) */
    private final Map<String, Set<FieldInfo>> annotatedSets;

    /**
     * Constructor.
     */
    private FieldRegistry() {
        this.annotatedFields = new HashMap<String, Map<TagInfo, FieldInfo>>();
        this.annotatedSets = new HashMap<String, Set<FieldInfo>>();
        // scanFields runs while INSTANCE is initialised, so SCANNED_CLASSES must stay declared
        // above INSTANCE, or it would still be null here.
        this.scanFields();
    }

    /**
     * Сканирование полей
     */
    private void scanFields() {
        for (Class<? extends ScanTarget> cls : SCANNED_CLASSES) {
                Map<TagInfo, FieldInfo> fields = new HashMap<TagInfo, FieldInfo>();
                Set<FieldInfo> set = new TreeSet<FieldInfo>();
                // This covers every declared field but no inherited ones. Each field is made
                // accessible even when it has no annotation.
                for (Field field : cls.getDeclaredFields()) {
                    FieldInfo info = new FieldInfo();

                    // Make field accessible
                    field.setAccessible(true);
                    info.setField(field);

                    // Detect FieldAnnotation
                    FieldAnnotation fieldAnnotation = field.getAnnotation(FieldAnnotation.class);

                    if (fieldAnnotation != null) {
                        info.load(fieldAnnotation);
                        // When two fields have the same tag, the later one replaces the earlier
                        // one in this map.
                        fields.put(info.getTagInfo(), info);
                        // The catch is required by clone()'s signature.
                        try {
                            // The set holds a copy, so map and set entries are distinct objects;
                            // among fields sharing an index, only the first one added is kept.
                            set.add((FieldInfo) info.clone());
                        } catch (CloneNotSupportedException e) {
                            // do nothing
                        }
                    }
                }

                // Each scanned class gets an entry, which is empty if no field is annotated.
                this.annotatedSets.put(cls.getName(), set);
                this.annotatedFields.put(cls.getName(), fields);
        }
    }

    /**
     * @return the singleton
     */
    public static FieldRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * @return the annotatedFields
     */
    public Map<String, Map<TagInfo, FieldInfo>> getFieldMap() {
        return this.annotatedFields;
    }

    /**
     * @return the annotatedSets
     */
    public Map<String, Set<FieldInfo>> getSetMap() {
        return this.annotatedSets;
    }
}
