package annotation.scan;

import parser.TagParser;
import tag.TagInfo;
import tag.TagInfoFactory;

import java.lang.reflect.Field;

/**
 * Класс описателя аннотации поля
 */
public class FieldInfo implements Comparable<FieldInfo>, Cloneable {

    /** Поле объекта */
    private Field field;

    /** Размер поля */
    private int size;

    /** Порядковый номер */
    private int index;

    /** Тег с которого читается поле */
    private TagInfo tagInfo;

    /** Формат данных */
    private String format;

    /** Флаг чтения в шестнадцатеричной нотации */
    private boolean readHexa;

    /** Формат даты */
    private int dateStandard;

    /**
     * No annotation value sets this; only setFlag does, and a clone starts with false.
     */
    private boolean flag;

    /**
     * @return the dateStandard
     */
    public int getDateStandard() {
        return this.dateStandard;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // field and tagInfo are shared with the copy, while format becomes a new String. The
        // declared CloneNotSupportedException is never thrown here.
        FieldInfo info = new FieldInfo();
        info.dateStandard = this.dateStandard;
        info.field = this.field;
        info.format = new String(this.format);
        info.index = this.index;
        info.readHexa = this.readHexa;
        info.size = this.size;
        info.tagInfo = this.tagInfo;
        return info;
    }

    /**
     * @return the field
     */
    public Field getField() {
        return this.field;
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(FieldInfo other) {
        // Ordering uses only index, so fields sharing an index compare as 0 and a TreeSet keeps
        // just one of them. Integer comparison avoids overflow: Integer.MIN_VALUE minus 1 would
        // wrap to a positive value.
        return Integer.valueOf(this.index).compareTo(other.getIndex());
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // This matches compareTo: the same index means equal, whatever the field or tag.
        return obj instanceof FieldInfo && this.index == ((FieldInfo) obj).getIndex();
    }

    /**
     * @return the format
     */
    public String getFormat() {
        return this.format;
    }

    /**
     * @return the index
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * @return the size
     */
    public int getSize() {
        return this.size;
    }

    /**
     * @return the tagInfo
     */
    public TagInfo getTagInfo() {
        return this.tagInfo;
    }

    /**
     * Загрузка полей
     * @param annotation FieldAnnotation
     */
    public void load(FieldAnnotation annotation) {
        // It overwrites every annotation-backed value; field and flag stay as they were.
        this.dateStandard = annotation.dateStandard();
        this.format = annotation.format();
        this.index = annotation.index();
        this.readHexa = annotation.readHexa();
        this.size = annotation.size();
        // Without a tag, tagInfo keeps its previous value, which is null on a fresh instance.
        if (annotation.tag() != null) {
            this.tagInfo = TagInfoFactory.create(TagParser.parse(annotation.tag()));
        }
    }

    /**
     * @return flag readHexa
     */
    public boolean isReadHexa() {
        return this.readHexa;
    }
    
    /**
     * @return the flag
     */
    public boolean isFlag() {
        return this.flag;
    }

    /**
     * @param field the field to set
     */
    public void setField(Field field) {
        this.field = field;
    }

    /**
     * @param size the size to set
     */
    public void setSize(int size) {
        this.size = size;
    }
    
    /**
     * @param flag the flag to set
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
