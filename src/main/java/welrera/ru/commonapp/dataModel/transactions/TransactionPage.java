/*
 * Represents one page of transactions as Gson reads it: the Elements list, untyped Groups, a
 * textual group count and a Next marker, with toPageInfo reducing the page to a
 * DraftsCounterModel.
 */
package welrera.ru.commonapp.dataModel.transactions;

import com.google.gson.annotations.SerializedName;

import app.tax.model.BaseModel;
import welrera.ru.bl.transactions.dataModel.DraftsCounterModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionPage extends BaseModel {

	/**
	 * The initializers give an empty list, "0" and "" when keys are absent; an explicit JSON null
	 * or a null setter argument replaces them, hence the null check on elements in toPageInfo.
	 */
	@SerializedName("Elements")
	private List<Transaction2> elements = new ArrayList<>();

	@SerializedName("Groups")
	private List<Object> groups = new ArrayList<>();

	@SerializedName("TotalGroupsCount")
	private String totalGroupsCount = "0";

	@SerializedName("Next")
	private String next = "";

	public static TransactionPage create(){
		return new TransactionPage();
	}

	public List<Transaction2> getElements() {
		return this.elements;
	}

	public List<Object> getGroups() {
		return this.groups;
	}

	public String getNext() {
		return next;
	}

	public String getTotalGroupsCount() {
		return this.totalGroupsCount;
	}

	public void setElements(List<Transaction2> elements) {
		this.elements = elements;
	}

	public void setGroups(List<Object> groups) {
		this.groups = groups;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public void setTotalGroupsCount(String totalGroupsCount) {
		this.totalGroupsCount = totalGroupsCount;
	}

	/**
	 * @return simple  page data model with some inner data from the {@link #next} and elements values.
	 */
	@Deprecated
	public DraftsCounterModel toPageInfo() {
		if (this.elements != null) {
			// Passes the element count as a number and as text, plus whether next is null; three
			// elements with a null next give (3, "3", true), while the default "" gives false.
			return new DraftsCounterModel(this.elements.size(), String.valueOf(this.elements.size()), (this.next == null));
		}
		return new DraftsCounterModel(0, "0", false);
	}
}
