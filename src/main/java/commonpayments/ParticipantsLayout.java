package commonpayments;

/**
 * Resource ids by name (layout ids) for the participants screen. Each field holds the id of the R
 * entry of the same kind and name; fields are static but not final, like the other holders.
 */
public final class ParticipantsLayout {
    public static int fragment_participants = welrera.ru.commonapp.R.layout.fragment_participants;
}
