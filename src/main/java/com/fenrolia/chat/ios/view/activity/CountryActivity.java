/*
 * Shows a searchable country list built from a JSON table embedded in init, and works out a small
 * ranking of hot countries from saved preferences. init parses the table into countryList,
 * publishes it to CountryStore.countries, copies it into allCountries and ranks hot countries from
 * the "hot_country" preferences. initView then wires allCountries to the main RecyclerView, the
 * letter-header decoration and the IndexBar, which fills tags, sorts the list and sizes each index
 * step. Text typed in the toolbar search field is filtered against countryList into a second
 * RecyclerView, and the two lists swap visibility. initView reads binding, which init assigns, so
 * init has to run first.
 */
package com.fenrolia.chat.ios.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.fenrolia.chat.ios.MyApplication;
import com.fenrolia.chat.ios.R;
import com.fenrolia.chat.ios.dto.country.BaseIndexPinyinBean;
import com.fenrolia.chat.ios.dto.country.CountryDto;
import com.fenrolia.chat.ios.dto.country.SuspensionDecoration;
import com.fenrolia.chat.ios.view.widget.country.IndexBar;
import com.google.gson.Gson;
import com.google.gson.internal.b_2;
import com.xuxu.watools.BaseActivity;

import adapter.CountryAdapter;
import country.CountryStore;
import country.PinyinComparator;
import databinding.ActivityCountryBinding;
import sort.EntryValueComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Activity that hosts two RecyclerViews in one layout: allRecycler shows every country with letter
 * headers and a side index, and searchRecycler shows only the matches for the current search text.
 * Only one of the two is visible at a time. The toolbar's back button, the system back key and the
 * search field's Enter key are all handled here. Per-country data moves from the embedded JSON
 * into countryList, then into allCountries, and from there into the adapters and the index bar.
 */
public class CountryActivity extends BaseActivity<ActivityCountryBinding> {

    public static final int ZERO = 0;
    /**
     * This is a raw ArrayList because it is handed to SuspensionDecoration, CountryAdapter and
     * IndexBar.sourceData. initView casts each element to BaseIndexPinyinBean and onDestroy casts
     * it to CountryDto.Country, so every entry has to be both.
     */
    public final ArrayList allCountries = new ArrayList<>();
    /**
     * Starts as an empty list and is replaced in init by the parsed data. It keeps the order of
     * the JSON array, because the index sort in initView works on allCountries instead. The search
     * filter reads this list, so search results come out in JSON order, not in the index order of
     * the main list. If parsing fails it stays empty, and every search then gives an empty result.
     */
    public List<CountryDto.Country> countryList = new ArrayList<>();

    /**
     * Copy of the base class's viewBinding, set at the top of init. Every view lookup in initView
     * and in the search watcher goes through this field, so it is null until init has run.
     */
    public ActivityCountryBinding binding;
    /**
     * Adapter for the full list. It is built in initView over allCountries and shares the click
     * listener with searchAdapter.
     */
    public CountryAdapter allAdapter;
    /**
     * Adapter for searchRecycler. Each keystroke with non-empty text replaces its items with a
     * fresh filtered list and calls notifyDataSetChanged.
     */
    public CountryAdapter searchAdapter;
    /**
     * Backing list passed to searchAdapter when it is built. The search watcher later assigns new
     * lists to adapter.items and does not refill this one.
     */
    public final ArrayList searchResults = new ArrayList<>();

    /**
     * Preferences file "hot_country", opened in private mode. loadHotCountries reads all of its
     * key/value pairs and treats the keys as country names and the values as Long counts.
     */
    public final SharedPreferences hotCountryPrefs;
    /**
     * Editor for the same "hot_country" file, created once in the constructor so it is ready for
     * writes against those preferences.
     */
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Map of country name to count that feeds the hot-country ranking. The constructor sets an
     * empty HashMap, and each call to loadHotCountries replaces it with the map returned by
     * getAll, topped up with defaults when needed.
     */
    public Map<String, Long> hotCountryCounts;
    /**
     * Nine distinct fallback names. They are spelled the same as entries in the embedded JSON, for
     * example "UnitedStates". loadHotCountries adds them when fewer than eight names are saved,
     * and each one's position in the array becomes its starting count.
     */
    public final String[] defaultHotCountries;

    /**
     * Runs when the activity object is created, before any lifecycle callback. That is why the
     * preferences are opened here and not in init.
     */
    public CountryActivity() {
        // The application, reached through MyApplication.GlobalAccess, supplies the context. An
        // Activity's own base context is not yet attached while its constructor runs, so calling
        // getSharedPreferences on this activity here would fail.
        hotCountryPrefs = MyApplication.GlobalAccess.getApplication().getSharedPreferences("hot_country",
                Context.MODE_PRIVATE);
        // 初始化编辑器
        prefsEditor = hotCountryPrefs.edit();
        // Placeholder map so the field is not null before loadHotCountries replaces it.
        hotCountryCounts = new HashMap<>();
        // 默认热门国家
        defaultHotCountries = new String[]{"Brazil", "Australia", "Malaysia", "Colombia", "UnitedStates", "Indonesia", "Bangladesh", "Pakistan", "India"};
    }

    /**
     * Left empty. All data loading for this screen happens in init, which also assigns binding.
     */
    @Override
    public final void initData() {
    }

    /**
     * Wires views to data that init has already loaded. It sets the main list's layout, decoration
     * and adapter, and prepares the IndexBar by building index strings, tags, the sorted order,
     * the distinct tag list and the per-tag height. It then sets up the search list and adapter,
     * the shared click listener, the back button and the search field's listeners. The indexing
     * block only does work when allCountries already has entries at this point, so an empty list
     * gives a list with no index tags.
     */
    @Override
    public final void initView() {
        // RecyclerView布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The same LinearLayoutManager is later handed to indexBar.layoutManager, so the index bar
        // works on the layout manager that actually lays out allRecycler.
        binding.allRecycler.setLayoutManager(linearLayoutManager);
        // 添加分隔（字母）
        SuspensionDecoration mDecoration = new SuspensionDecoration(this, allCountries);
        // Sticky letter headers for allRecycler, built over allCountries. Height and font size are
        // converted to pixels for the current screen: 28 dp at density 2.0 gives 56 px, and 14 sp
        // at a scaled density of 2.0 gives 28 px, with the int cast dropping any fraction. Header
        // count 0 means no header rows come before the first country.
        binding.allRecycler.addItemDecoration(mDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics()))
                .setColorTitleBg(getResources().getColor(R.color.color_text_aa))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(R.color.color_text_76))
                .setHeaderViewCount(0));
        // 适配器
        allAdapter = new CountryAdapter(allCountries);
        // The adapter is given allCountries before that list is sorted below. Collections.sort
        // reorders that same list object in place.
        binding.allRecycler.setAdapter(allAdapter);

        // 索引栏：转拼音、打标签、排序并生成索引
        IndexBar indexBar = binding.indexBar;
        // The index bar gets the hint view from the layout to show the currently touched index
        // letter.
        indexBar.hintView = binding.hintView;
        // Because this is set to true just before the check below, the tag-collecting branch runs
        // whenever the list is non-empty.
        indexBar.useRealIndex = true;
        // A fresh tag list, filled further down with each distinct index tag in list order.
        indexBar.indexTags = new ArrayList<>();
        // sourceData now refers to allCountries itself, not a copy. Every update and the sort
        // below therefore change allCountries directly.
        indexBar.sourceData = allCountries;
        // Skips all tag building, sorting and gap sizing when init loaded nothing. This also keeps
        // the gap division below from running with zero tags.
        if (allCountries != null && !allCountries.isEmpty()) {
            List sourceData = indexBar.sourceData;
            if (sourceData != null && !sourceData.isEmpty()) {
                // Size is read once and reused by both passes. Neither pass adds or removes
                // entries, so it stays valid through the sort.
                int size = sourceData.size();
                // First pass: builds an uppercase index string for each entry that asks for one.
                // The second pass needs every entry's string in place before tags are taken from
                // them.
                for (int i = 0; i < size; i++) {
                    // The cast works only because every entry put into allCountries also extends
                    // BaseIndexPinyinBean, as the field's comment requires.
                    BaseIndexPinyinBean bean = (BaseIndexPinyinBean) sourceData.get(i);
                    StringBuilder pinyin = new StringBuilder();
                    // Entries that do not ask for conversion keep whatever index string and tag
                    // they already have, and both passes leave them alone.
                    if (bean.isNeedToPinyin()) {
                        String target = bean.getTarget();
                        // Goes through getTarget() one char at a time. Each char's result from
                        // b_2.f is uppercased and appended, so a target of length 6 gives six
                        // appended pieces.
                        for (int j = 0; j < target.length(); j++) {
                            pinyin.append(b_2.f(target.charAt(j)).toUpperCase());
                        }
                        // Stores the combined string on the bean. The second pass reads the first
                        // character of this string.
                        bean.setBaseIndexPinyin(pinyin.toString());
                    }
                }
                // Second pass: gives each converted entry its index tag from the string made in
                // the first pass.
                for (int i = 0; i < size; i++) {
                    BaseIndexPinyinBean bean = (BaseIndexPinyinBean) sourceData.get(i);
                    if (bean.isNeedToPinyin()) {
                        // Takes only the first character of the index string. It assumes the first
                        // pass stored a string with at least one character.
                        String firstLetter = bean.getBaseIndexPinyin().toString().substring(0, 1);
                        // Only the 26 uppercase ASCII letters become their own tag. A string
                        // starting with "B" is tagged "B", while one starting with a digit, a
                        // space or any other character falls under the shared "#" tag.
                        if (firstLetter.matches("[A-Z]")) {
                            bean.setBaseIndexTag(firstLetter);
                        } else {
                            // Every non-letter start shares the single "#" bucket, so the index
                            // bar never shows more than 27 distinct tags from this code: A to Z
                            // plus "#".
                            bean.setBaseIndexTag("#");
                        }
                    }
                }
                // Sorts sourceData in place, and that is allCountries itself. The main list, its
                // headers and the tag order below all follow this order, while countryList keeps
                // JSON order. The ordering rule is defined in PinyinComparator.
                Collections.sort(sourceData, new PinyinComparator());
            }
            // This runs after the sort, so tags are collected in the order the user sees them in
            // the list.
            if (indexBar.useRealIndex) {
                List sortedData = indexBar.sourceData;
                // Alias of the fresh list assigned above. Adding to it fills indexBar.indexTags
                // directly.
                List<String> indexTags = indexBar.indexTags;
                if (sortedData != null && !sortedData.isEmpty()) {
                    int size = sortedData.size();
                    // Removes duplicate tags and keeps the first-seen order. Sorted tags A, A, B,
                    // B, B, C give ["A", "B", "C"]. The contains check is a linear scan, but with
                    // at most 27 distinct tags the cost stays small.
                    for (int i = 0; i < size; i++) {
                        String baseIndexTag = ((BaseIndexPinyinBean) sortedData.get(i)).getBaseIndexTag();
                        if (!indexTags.contains(baseIndexTag)) {
                            indexTags.add(baseIndexTag);
                        }
                    }
                }
                // Splits the bar's usable height, meaning its height minus top and bottom padding,
                // evenly among the tags. For example, 600 px with 20 px padding on each side and 8
                // tags gives 560 / 8 = 70 per tag. The list is known to be non-empty here, so at
                // least one tag exists and the divisor is not zero.
                indexBar.gapHeight = (indexBar.viewHeight - indexBar.getPaddingTop() - indexBar.getPaddingBottom()) / indexBar.indexTags.size();
            }
        }
        // Set after the list is sorted, so the index bar gets a layout manager for rows that are
        // already in their final order.
        indexBar.layoutManager = linearLayoutManager;

        // The search list gets its own vertical LinearLayoutManager, because one layout manager
        // cannot be attached to two RecyclerViews.
        binding.searchRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts out showing the empty searchResults list. Real results arrive only after the
        // first non-empty keystroke.
        searchAdapter = new CountryAdapter(searchResults);
        binding.searchRecycler.setAdapter(searchAdapter);

        // This anonymous class declares no methods. Java only accepts that when
        // OnItemClickListener has no abstract methods, so every callback here uses the interface's
        // default behaviour.
        CountryAdapter.OnItemClickListener onItemClickListener = new CountryAdapter.OnItemClickListener() {
        };

        // Both adapters share one listener instance, so a tap is handled the same way in the full
        // list and in the search results.
        allAdapter.onItemClickListener = onItemClickListener;
        searchAdapter.onItemClickListener = onItemClickListener;

        // The toolbar back arrow closes the activity directly, the same way onBackPressed does.
        binding.toolbar.backButton.setOnClickListener(viewN -> finish());

        // Only onTextChanged does any work. The before and after callbacks are empty, and
        // filtering runs again in full on every change to the text.
        binding.toolbar.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The emptiness check reads the field's current text, not the CharSequence
                // argument. Clearing the field falls into the else branch and brings the full list
                // back.
                if (!TextUtils.isEmpty(binding.toolbar.searchInput.getText())) {
                    // Hides the full list and shows the search list. The two are never visible
                    // together.
                    binding.allRecycler.setVisibility(View.GONE);
                    binding.searchRecycler.setVisibility(View.VISIBLE);
                    CountryAdapter adapter = searchAdapter;
                    String charSequence = s.toString();
                    // A leading "+" marks a dialling-code search. Every "+" in the text is then
                    // removed, so "+55" becomes "55" and "+1+2" becomes "12". Without a leading
                    // plus, any "+" inside the text is kept.
                    if (charSequence.startsWith("+")) {
                        charSequence = charSequence.replaceAll("\\+", "");
                    }
                    // A new list is built on each keystroke, and the adapter's items are swapped
                    // to it. The previous result list is not changed.
                    ArrayList<CountryDto.Country> filteredList = new ArrayList<>();
                    // Filters countryList, which is in JSON order, and not the sorted
                    // allCountries. Search results therefore appear in the embedded table's order.
                    for (CountryDto.Country country : countryList) {
                        // An entry matches if its getN() contains the text as typed, in lowercase
                        // form or in uppercase form, or if its getCc() contains it. "bra" matches
                        // "Brazil" through the lowercase form, and "BRA" through the uppercase
                        // form, but "bRa" matches neither. Because the getCc() test uses contains,
                        // "1" matches every entry whose getCc() includes a 1, such as "1", "91"
                        // and "61", and not only an exact "1".
                        if (country.getN().startsWith(charSequence)
                                || country.getN().endsWith(charSequence)
                                || country.getN().contains(charSequence)
                                || country.getN().toLowerCase().contains(charSequence)
                                || country.getN().toUpperCase().contains(charSequence)
                                || country.getCc().contains(charSequence)) {
                            // Duplicate entries in the table stay separate here. For example, both
                            // "Mexico" objects, with getCc() "52" and "521", show up for "Mex",
                            // and "52" matches both of them.
                            filteredList.add(country);
                        }
                    }
                    // Replaces the adapter's item list directly. notifyDataSetChanged on the next
                    // line is needed because the adapter gets no other signal that its data
                    // changed.
                    adapter.items = filteredList;
                    // Redraws the whole search list on each keystroke. No fine-grained change
                    // notices are used, because the old and new lists are not compared.
                    adapter.notifyDataSetChanged();
                } else {
                    // Shows the full list again. searchAdapter keeps its last results while
                    // hidden, and they are replaced on the next non-empty input.
                    binding.allRecycler.setVisibility(View.VISIBLE);
                    binding.searchRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The Enter key listener returns true for Enter key events, so the search field consumes
        // them. Filtering still happens only through the text watcher.
        binding.toolbar.searchInput.setOnEditorActionListener(new EnterKeyListener());
    }

    /**
     * Loads the data that initView later displays. It assigns binding, parses the embedded table
     * into countryList and publishes it to CountryStore.countries, then copies it into
     * allCountries and ranks hot countries. Parsing and the later steps sit in separate try
     * blocks. A parse failure returns before anything is copied, while a failure in the later
     * steps is ignored and leaves whatever was already added in allCountries.
     */
    @Override
    public final void init() {
        // Must run before initView, which reaches every view through this field.
        binding = viewBinding;
        // Any parse exception ends init early. countryList then stays an empty list and
        // CountryStore.countries is left unchanged.
        try {
            // Each array object carries the keys "cc", "c", "n", "l", "p" and "t", which Gson maps
            // onto CountryDto.Country. Values are not unique. "cc" of "1" appears on many entries,
            // "7" and "262" each appear twice, and "MX" with name "Mexico" appears twice with "cc"
            // "52" and "521". All of them are kept as separate entries.
            CountryDto countryDto = new Gson().fromJson("{\n" +
                    "  \"data\": [\n" +
                    "    {\n" +
                    "      \"cc\": \"93\",\n" +
                    "      \"c\": \"AF\",\n" +
                    "      \"n\": \"Afghanistan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"355\",\n" +
                    "      \"c\": \"AL\",\n" +
                    "      \"n\": \"Albania\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"213\",\n" +
                    "      \"c\": \"DZ\",\n" +
                    "      \"n\": \"Algeria\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"AS\",\n" +
                    "      \"n\": \"AmericanSamoa\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"376\",\n" +
                    "      \"c\": \"AD\",\n" +
                    "      \"n\": \"Andorra\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"244\",\n" +
                    "      \"c\": \"AO\",\n" +
                    "      \"n\": \"Angola\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"AI\",\n" +
                    "      \"n\": \"Anguilla\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"AG\",\n" +
                    "      \"n\": \"AntiguaandBarbuda\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"54\",\n" +
                    "      \"c\": \"AR\",\n" +
                    "      \"n\": \"Argentina\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"374\",\n" +
                    "      \"c\": \"AM\",\n" +
                    "      \"n\": \"Armenia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"297\",\n" +
                    "      \"c\": \"AW\",\n" +
                    "      \"n\": \"Aruba\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"61\",\n" +
                    "      \"c\": \"AU\",\n" +
                    "      \"n\": \"Australia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"0011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"43\",\n" +
                    "      \"c\": \"AT\",\n" +
                    "      \"n\": \"Austria\",\n" +
                    "      \"l\": 11,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"994\",\n" +
                    "      \"c\": \"AZ\",\n" +
                    "      \"n\": \"Azerbaijan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"BS\",\n" +
                    "      \"n\": \"Bahamas\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"973\",\n" +
                    "      \"c\": \"BH\",\n" +
                    "      \"n\": \"Bahrain\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"880\",\n" +
                    "      \"c\": \"BD\",\n" +
                    "      \"n\": \"Bangladesh\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"BB\",\n" +
                    "      \"n\": \"Barbados\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"375\",\n" +
                    "      \"c\": \"BY\",\n" +
                    "      \"n\": \"Belarus\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"32\",\n" +
                    "      \"c\": \"BE\",\n" +
                    "      \"n\": \"Belgium\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"501\",\n" +
                    "      \"c\": \"BZ\",\n" +
                    "      \"n\": \"Belize\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"229\",\n" +
                    "      \"c\": \"BJ\",\n" +
                    "      \"n\": \"Benin\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"BM\",\n" +
                    "      \"n\": \"Bermuda\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"975\",\n" +
                    "      \"c\": \"BT\",\n" +
                    "      \"n\": \"Bhutan\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"591\",\n" +
                    "      \"c\": \"BO\",\n" +
                    "      \"n\": \"Bolivia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"387\",\n" +
                    "      \"c\": \"BA\",\n" +
                    "      \"n\": \"BosniaandHerzegovina\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"267\",\n" +
                    "      \"c\": \"BW\",\n" +
                    "      \"n\": \"Botswana\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"55\",\n" +
                    "      \"c\": \"BR\",\n" +
                    "      \"n\": \"Brazil\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"673\",\n" +
                    "      \"c\": \"BN\",\n" +
                    "      \"n\": \"BruneiDarussalam\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"359\",\n" +
                    "      \"c\": \"BG\",\n" +
                    "      \"n\": \"Bulgaria\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"226\",\n" +
                    "      \"c\": \"BF\",\n" +
                    "      \"n\": \"BurkinaFaso\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"257\",\n" +
                    "      \"c\": \"BI\",\n" +
                    "      \"n\": \"Burundi\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"855\",\n" +
                    "      \"c\": \"KH\",\n" +
                    "      \"n\": \"Cambodia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"237\",\n" +
                    "      \"c\": \"CM\",\n" +
                    "      \"n\": \"Cameroon\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"CA\",\n" +
                    "      \"n\": \"Canada\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-3.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"238\",\n" +
                    "      \"c\": \"CV\",\n" +
                    "      \"n\": \"CapeVerde\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"KY\",\n" +
                    "      \"n\": \"CaymanIslands\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"236\",\n" +
                    "      \"c\": \"CF\",\n" +
                    "      \"n\": \"CentralAfricanRepublic\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"235\",\n" +
                    "      \"c\": \"TD\",\n" +
                    "      \"n\": \"Chad\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"56\",\n" +
                    "      \"c\": \"CL\",\n" +
                    "      \"n\": \"Chile\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"86\",\n" +
                    "      \"c\": \"CN\",\n" +
                    "      \"n\": \"China\",\n" +
                    "      \"l\": 11,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"57\",\n" +
                    "      \"c\": \"CO\",\n" +
                    "      \"n\": \"Colombia\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"269\",\n" +
                    "      \"c\": \"KM\",\n" +
                    "      \"n\": \"Comoros\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"242\",\n" +
                    "      \"c\": \"CG\",\n" +
                    "      \"n\": \"Congo\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"243\",\n" +
                    "      \"c\": \"CD\",\n" +
                    "      \"n\": \"CongoDemocraticRepublic\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"682\",\n" +
                    "      \"c\": \"CK\",\n" +
                    "      \"n\": \"CookIslands\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"506\",\n" +
                    "      \"c\": \"CR\",\n" +
                    "      \"n\": \"CostaRica\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"225\",\n" +
                    "      \"c\": \"CI\",\n" +
                    "      \"n\": \"Coted'Ivoire\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"385\",\n" +
                    "      \"c\": \"HR\",\n" +
                    "      \"n\": \"Croatia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"53\",\n" +
                    "      \"c\": \"CU\",\n" +
                    "      \"n\": \"Cuba\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"119\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"357\",\n" +
                    "      \"c\": \"CY\",\n" +
                    "      \"n\": \"Cyprus\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"420\",\n" +
                    "      \"c\": \"CZ\",\n" +
                    "      \"n\": \"CzechRepublic\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"45\",\n" +
                    "      \"c\": \"DK\",\n" +
                    "      \"n\": \"Denmark\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"253\",\n" +
                    "      \"c\": \"DJ\",\n" +
                    "      \"n\": \"Djibouti\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"DM\",\n" +
                    "      \"n\": \"Dominica\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"DO\",\n" +
                    "      \"n\": \"DominicanRepublic\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"593\",\n" +
                    "      \"c\": \"EC\",\n" +
                    "      \"n\": \"Ecuador\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"20\",\n" +
                    "      \"c\": \"EG\",\n" +
                    "      \"n\": \"Egypt\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"503\",\n" +
                    "      \"c\": \"SV\",\n" +
                    "      \"n\": \"ElSalvador\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"240\",\n" +
                    "      \"c\": \"GQ\",\n" +
                    "      \"n\": \"EquatorialGuinea\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"291\",\n" +
                    "      \"c\": \"ER\",\n" +
                    "      \"n\": \"Eritrea\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"372\",\n" +
                    "      \"c\": \"EE\",\n" +
                    "      \"n\": \"Estonia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"251\",\n" +
                    "      \"c\": \"ET\",\n" +
                    "      \"n\": \"Ethiopia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"500\",\n" +
                    "      \"c\": \"FK\",\n" +
                    "      \"n\": \"FalklandIslands\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"298\",\n" +
                    "      \"c\": \"FO\",\n" +
                    "      \"n\": \"FaroeIslands\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"679\",\n" +
                    "      \"c\": \"FJ\",\n" +
                    "      \"n\": \"Fiji\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"358\",\n" +
                    "      \"c\": \"FI\",\n" +
                    "      \"n\": \"Finland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"33\",\n" +
                    "      \"c\": \"FR\",\n" +
                    "      \"n\": \"France\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"594\",\n" +
                    "      \"c\": \"GF\",\n" +
                    "      \"n\": \"FrenchGuiana\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"689\",\n" +
                    "      \"c\": \"PF\",\n" +
                    "      \"n\": \"FrenchPolynesia\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"241\",\n" +
                    "      \"c\": \"GA\",\n" +
                    "      \"n\": \"Gabon\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"220\",\n" +
                    "      \"c\": \"GM\",\n" +
                    "      \"n\": \"Gambia\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"995\",\n" +
                    "      \"c\": \"GE\",\n" +
                    "      \"n\": \"Georgia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"49\",\n" +
                    "      \"c\": \"DE\",\n" +
                    "      \"n\": \"Germany\",\n" +
                    "      \"l\": 11,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"233\",\n" +
                    "      \"c\": \"GH\",\n" +
                    "      \"n\": \"Ghana\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"350\",\n" +
                    "      \"c\": \"GI\",\n" +
                    "      \"n\": \"Gibraltar\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"30\",\n" +
                    "      \"c\": \"GR\",\n" +
                    "      \"n\": \"Greece\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"299\",\n" +
                    "      \"c\": \"GL\",\n" +
                    "      \"n\": \"Greenland\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"GD\",\n" +
                    "      \"n\": \"Grenada\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"590\",\n" +
                    "      \"c\": \"GP\",\n" +
                    "      \"n\": \"Guadeloupe\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"GU\",\n" +
                    "      \"n\": \"Guam\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"502\",\n" +
                    "      \"c\": \"GT\",\n" +
                    "      \"n\": \"Guatemala\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"224\",\n" +
                    "      \"c\": \"GN\",\n" +
                    "      \"n\": \"Guinea\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"245\",\n" +
                    "      \"c\": \"GW\",\n" +
                    "      \"n\": \"Guinea-Bissau\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"592\",\n" +
                    "      \"c\": \"GY\",\n" +
                    "      \"n\": \"Guyana\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"509\",\n" +
                    "      \"c\": \"HT\",\n" +
                    "      \"n\": \"Haiti\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"504\",\n" +
                    "      \"c\": \"HN\",\n" +
                    "      \"n\": \"Honduras\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"852\",\n" +
                    "      \"c\": \"HK\",\n" +
                    "      \"n\": \"HongKong\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"36\",\n" +
                    "      \"c\": \"HU\",\n" +
                    "      \"n\": \"Hungary\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"354\",\n" +
                    "      \"c\": \"IS\",\n" +
                    "      \"n\": \"Iceland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"91\",\n" +
                    "      \"c\": \"IN\",\n" +
                    "      \"n\": \"India\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"62\",\n" +
                    "      \"c\": \"ID\",\n" +
                    "      \"n\": \"Indonesia\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"98\",\n" +
                    "      \"c\": \"IR\",\n" +
                    "      \"n\": \"Iran\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"964\",\n" +
                    "      \"c\": \"IQ\",\n" +
                    "      \"n\": \"Iraq\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"353\",\n" +
                    "      \"c\": \"IE\",\n" +
                    "      \"n\": \"Ireland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"972\",\n" +
                    "      \"c\": \"IL\",\n" +
                    "      \"n\": \"Israel\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"39\",\n" +
                    "      \"c\": \"IT\",\n" +
                    "      \"n\": \"Italy\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"JM\",\n" +
                    "      \"n\": \"Jamaica\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"81\",\n" +
                    "      \"c\": \"JP\",\n" +
                    "      \"n\": \"Japan\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"010\",\n" +
                    "      \"t\": \"9\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"962\",\n" +
                    "      \"c\": \"JO\",\n" +
                    "      \"n\": \"Jordan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"7\",\n" +
                    "      \"c\": \"KZ\",\n" +
                    "      \"n\": \"Kazakhstan\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"254\",\n" +
                    "      \"c\": \"KE\",\n" +
                    "      \"n\": \"Kenya\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"000\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"686\",\n" +
                    "      \"c\": \"KI\",\n" +
                    "      \"n\": \"Kiribati\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"850\",\n" +
                    "      \"c\": \"KP\",\n" +
                    "      \"n\": \"North Korea\",\n" +
                    "      \"l\": 12,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"9\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"82\",\n" +
                    "      \"c\": \"KR\",\n" +
                    "      \"n\": \"South Korea\",\n" +
                    "      \"l\": 12,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"9\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"965\",\n" +
                    "      \"c\": \"KW\",\n" +
                    "      \"n\": \"Kuwait\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"996\",\n" +
                    "      \"c\": \"KG\",\n" +
                    "      \"n\": \"Kyrgyzstan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"856\",\n" +
                    "      \"c\": \"LA\",\n" +
                    "      \"n\": \"Laos\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"371\",\n" +
                    "      \"c\": \"LV\",\n" +
                    "      \"n\": \"Latvia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"961\",\n" +
                    "      \"c\": \"LB\",\n" +
                    "      \"n\": \"Lebanon\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"266\",\n" +
                    "      \"c\": \"LS\",\n" +
                    "      \"n\": \"Lesotho\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"231\",\n" +
                    "      \"c\": \"LR\",\n" +
                    "      \"n\": \"Liberia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"218\",\n" +
                    "      \"c\": \"LY\",\n" +
                    "      \"n\": \"Libya\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"423\",\n" +
                    "      \"c\": \"LI\",\n" +
                    "      \"n\": \"Liechtenstein\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"370\",\n" +
                    "      \"c\": \"LT\",\n" +
                    "      \"n\": \"Lithuania\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"352\",\n" +
                    "      \"c\": \"LU\",\n" +
                    "      \"n\": \"Luxembourg\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"853\",\n" +
                    "      \"c\": \"MO\",\n" +
                    "      \"n\": \"Macau\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"389\",\n" +
                    "      \"c\": \"MK\",\n" +
                    "      \"n\": \"Macedonia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"261\",\n" +
                    "      \"c\": \"MG\",\n" +
                    "      \"n\": \"Madagascar\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"265\",\n" +
                    "      \"c\": \"MW\",\n" +
                    "      \"n\": \"Malawi\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"60\",\n" +
                    "      \"c\": \"MY\",\n" +
                    "      \"n\": \"Malaysia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"960\",\n" +
                    "      \"c\": \"MV\",\n" +
                    "      \"n\": \"Maldives\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"223\",\n" +
                    "      \"c\": \"ML\",\n" +
                    "      \"n\": \"Mali\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"356\",\n" +
                    "      \"c\": \"MT\",\n" +
                    "      \"n\": \"Malta\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"692\",\n" +
                    "      \"c\": \"MH\",\n" +
                    "      \"n\": \"MarshallIslands\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"596\",\n" +
                    "      \"c\": \"MQ\",\n" +
                    "      \"n\": \"Martinique\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"222\",\n" +
                    "      \"c\": \"MR\",\n" +
                    "      \"n\": \"Mauritania\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"230\",\n" +
                    "      \"c\": \"MU\",\n" +
                    "      \"n\": \"Mauritius\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"262\",\n" +
                    "      \"c\": \"YT\",\n" +
                    "      \"n\": \"MayotteIsland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"52\",\n" +
                    "      \"c\": \"MX\",\n" +
                    "      \"n\": \"Mexico\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"521\",\n" +
                    "      \"c\": \"MX\",\n" +
                    "      \"n\": \"Mexico\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"691\",\n" +
                    "      \"c\": \"FM\",\n" +
                    "      \"n\": \"Micronesia\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"373\",\n" +
                    "      \"c\": \"MD\",\n" +
                    "      \"n\": \"Moldova\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"377\",\n" +
                    "      \"c\": \"MC\",\n" +
                    "      \"n\": \"Monaco\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"976\",\n" +
                    "      \"c\": \"MN\",\n" +
                    "      \"n\": \"Mongolia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"382\",\n" +
                    "      \"c\": \"ME\",\n" +
                    "      \"n\": \"Montenegro\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"664\",\n" +
                    "      \"c\": \"MS\",\n" +
                    "      \"n\": \"Montserrat\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"212\",\n" +
                    "      \"c\": \"MA\",\n" +
                    "      \"n\": \"Morocco\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"258\",\n" +
                    "      \"c\": \"MZ\",\n" +
                    "      \"n\": \"Mozambique\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"95\",\n" +
                    "      \"c\": \"MM\",\n" +
                    "      \"n\": \"Myanmar\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"6.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"264\",\n" +
                    "      \"c\": \"NA\",\n" +
                    "      \"n\": \"Namibia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"674\",\n" +
                    "      \"c\": \"NR\",\n" +
                    "      \"n\": \"Nauru\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"977\",\n" +
                    "      \"c\": \"NP\",\n" +
                    "      \"n\": \"Nepal\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5.75\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"31\",\n" +
                    "      \"c\": \"NL\",\n" +
                    "      \"n\": \"Netherlands\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"687\",\n" +
                    "      \"c\": \"NC\",\n" +
                    "      \"n\": \"NewCaledonia\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"64\",\n" +
                    "      \"c\": \"NZ\",\n" +
                    "      \"n\": \"NewZealand\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"505\",\n" +
                    "      \"c\": \"NI\",\n" +
                    "      \"n\": \"Nicaragua\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"227\",\n" +
                    "      \"c\": \"NE\",\n" +
                    "      \"n\": \"Niger\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"234\",\n" +
                    "      \"c\": \"NG\",\n" +
                    "      \"n\": \"Nigeria\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"009\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"683\",\n" +
                    "      \"c\": \"NU\",\n" +
                    "      \"n\": \"Niue\",\n" +
                    "      \"l\": 4,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"672\",\n" +
                    "      \"c\": \"NF\",\n" +
                    "      \"n\": \"NorfolkIsland\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"MP\",\n" +
                    "      \"n\": \"NorthernMarianaIslands\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"47\",\n" +
                    "      \"c\": \"NO\",\n" +
                    "      \"n\": \"Norway\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"968\",\n" +
                    "      \"c\": \"OM\",\n" +
                    "      \"n\": \"Oman\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"92\",\n" +
                    "      \"c\": \"PK\",\n" +
                    "      \"n\": \"Pakistan\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"680\",\n" +
                    "      \"c\": \"PW\",\n" +
                    "      \"n\": \"Palau\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"9\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"970\",\n" +
                    "      \"c\": \"PS\",\n" +
                    "      \"n\": \"Palestine\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"507\",\n" +
                    "      \"c\": \"PA\",\n" +
                    "      \"n\": \"Panama\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"675\",\n" +
                    "      \"c\": \"PG\",\n" +
                    "      \"n\": \"PapuaNewGuinea\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"595\",\n" +
                    "      \"c\": \"PY\",\n" +
                    "      \"n\": \"Paraguay\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"51\",\n" +
                    "      \"c\": \"PE\",\n" +
                    "      \"n\": \"Peru\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"63\",\n" +
                    "      \"c\": \"PH\",\n" +
                    "      \"n\": \"Philippines\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"48\",\n" +
                    "      \"c\": \"PL\",\n" +
                    "      \"n\": \"Poland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"351\",\n" +
                    "      \"c\": \"PT\",\n" +
                    "      \"n\": \"Portugal\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"PR\",\n" +
                    "      \"n\": \"PuertoRico\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"974\",\n" +
                    "      \"c\": \"QA\",\n" +
                    "      \"n\": \"Qatar\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"262\",\n" +
                    "      \"c\": \"RE\",\n" +
                    "      \"n\": \"ReunionIsland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"40\",\n" +
                    "      \"c\": \"RO\",\n" +
                    "      \"n\": \"Romania\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"7\",\n" +
                    "      \"c\": \"RU\",\n" +
                    "      \"n\": \"RussianFederation\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"8\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"250\",\n" +
                    "      \"c\": \"RW\",\n" +
                    "      \"n\": \"Rwanda\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"290\",\n" +
                    "      \"c\": \"SH\",\n" +
                    "      \"n\": \"SaintHelena\",\n" +
                    "      \"l\": 4,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"KN\",\n" +
                    "      \"n\": \"SaintKittsandNevis\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"LC\",\n" +
                    "      \"n\": \"SaintLucia\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"508\",\n" +
                    "      \"c\": \"PM\",\n" +
                    "      \"n\": \"SaintPierreandMiquelon\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"VC\",\n" +
                    "      \"n\": \"SaintVincentandtheGrenadines\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"685\",\n" +
                    "      \"c\": \"WS\",\n" +
                    "      \"n\": \"Samoa\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"0\",\n" +
                    "      \"t\": \"13\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"378\",\n" +
                    "      \"c\": \"SM\",\n" +
                    "      \"n\": \"SanMarino\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"239\",\n" +
                    "      \"c\": \"ST\",\n" +
                    "      \"n\": \"SaoTomeandPrincipe\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"966\",\n" +
                    "      \"c\": \"SA\",\n" +
                    "      \"n\": \"SaudiArabia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"221\",\n" +
                    "      \"c\": \"SN\",\n" +
                    "      \"n\": \"Senegal\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"381\",\n" +
                    "      \"c\": \"RS\",\n" +
                    "      \"n\": \"Serbia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"248\",\n" +
                    "      \"c\": \"SC\",\n" +
                    "      \"n\": \"Seychelles\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"232\",\n" +
                    "      \"c\": \"SL\",\n" +
                    "      \"n\": \"SierraLeone\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"65\",\n" +
                    "      \"c\": \"SG\",\n" +
                    "      \"n\": \"Singapore\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"421\",\n" +
                    "      \"c\": \"SK\",\n" +
                    "      \"n\": \"Slovakia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"386\",\n" +
                    "      \"c\": \"SI\",\n" +
                    "      \"n\": \"Slovenia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"677\",\n" +
                    "      \"c\": \"SB\",\n" +
                    "      \"n\": \"SolomonIslands\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"252\",\n" +
                    "      \"c\": \"SO\",\n" +
                    "      \"n\": \"Somalia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"27\",\n" +
                    "      \"c\": \"ZA\",\n" +
                    "      \"n\": \"SouthAfrica\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"34\",\n" +
                    "      \"c\": \"ES\",\n" +
                    "      \"n\": \"Spain\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"94\",\n" +
                    "      \"c\": \"LK\",\n" +
                    "      \"n\": \"SriLanka\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"249\",\n" +
                    "      \"c\": \"SD\",\n" +
                    "      \"n\": \"Sudan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"597\",\n" +
                    "      \"c\": \"SR\",\n" +
                    "      \"n\": \"Suriname\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"268\",\n" +
                    "      \"c\": \"SZ\",\n" +
                    "      \"n\": \"Swaziland\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"46\",\n" +
                    "      \"c\": \"SE\",\n" +
                    "      \"n\": \"Sweden\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"41\",\n" +
                    "      \"c\": \"CH\",\n" +
                    "      \"n\": \"Switzerland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"963\",\n" +
                    "      \"c\": \"SY\",\n" +
                    "      \"n\": \"Syria\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"886\",\n" +
                    "      \"c\": \"TW\",\n" +
                    "      \"n\": \"Taiwan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"810\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"992\",\n" +
                    "      \"c\": \"TJ\",\n" +
                    "      \"n\": \"Tajikistan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"002\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"255\",\n" +
                    "      \"c\": \"TZ\",\n" +
                    "      \"n\": \"Tanzania\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"000\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"66\",\n" +
                    "      \"c\": \"TH\",\n" +
                    "      \"n\": \"Thailand\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"228\",\n" +
                    "      \"c\": \"TG\",\n" +
                    "      \"n\": \"Togo\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"690\",\n" +
                    "      \"c\": \"TK\",\n" +
                    "      \"n\": \"Tokelau\",\n" +
                    "      \"l\": 4,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"13\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"676\",\n" +
                    "      \"c\": \"TO\",\n" +
                    "      \"n\": \"Tonga\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"13\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"TT\",\n" +
                    "      \"n\": \"TrinidadandTobago\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"216\",\n" +
                    "      \"c\": \"TN\",\n" +
                    "      \"n\": \"Tunisia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"90\",\n" +
                    "      \"c\": \"TR\",\n" +
                    "      \"n\": \"Turkey\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"993\",\n" +
                    "      \"c\": \"TM\",\n" +
                    "      \"n\": \"Turkmenistan\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"TC\",\n" +
                    "      \"n\": \"TurksandCaicosIslands\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"0\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"688\",\n" +
                    "      \"c\": \"TV\",\n" +
                    "      \"n\": \"Tuvalu\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"256\",\n" +
                    "      \"c\": \"UG\",\n" +
                    "      \"n\": \"Uganda\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"000\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"380\",\n" +
                    "      \"c\": \"UA\",\n" +
                    "      \"n\": \"Ukraine\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"971\",\n" +
                    "      \"c\": \"AE\",\n" +
                    "      \"n\": \"UnitedArabEmirates\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"44\",\n" +
                    "      \"c\": \"UK\",\n" +
                    "      \"n\": \"UnitedKingdom\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"US\",\n" +
                    "      \"n\": \"UnitedStates\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"598\",\n" +
                    "      \"c\": \"UY\",\n" +
                    "      \"n\": \"Uruguay\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"998\",\n" +
                    "      \"c\": \"UZ\",\n" +
                    "      \"n\": \"Uzbekistan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"8\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"678\",\n" +
                    "      \"c\": \"VU\",\n" +
                    "      \"n\": \"Vanuatu\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"58\",\n" +
                    "      \"c\": \"VE\",\n" +
                    "      \"n\": \"Venezuela\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"84\",\n" +
                    "      \"c\": \"VN\",\n" +
                    "      \"n\": \"Vietnam\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"681\",\n" +
                    "      \"c\": \"WF\",\n" +
                    "      \"n\": \"WallisandFutuna\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"967\",\n" +
                    "      \"c\": \"YE\",\n" +
                    "      \"n\": \"Yemen\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"260\",\n" +
                    "      \"c\": \"ZM\",\n" +
                    "      \"n\": \"Zambia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"263\",\n" +
                    "      \"c\": \"ZW\",\n" +
                    "      \"n\": \"Zimbabwe\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}\n", CountryDto.class);
            // Replaces the empty starting list with the parsed entries in array order. The search
            // filter reads this list.
            countryList = countryDto.getData();

            // Publishes the same list object, not a copy, to CountryStore.countries. The Country
            // objects in it are the ones later placed in allCountries, so changes made to them
            // here, such as setPopular in onDestroy, are visible through CountryStore.countries
            // too.
            CountryStore.countries = countryList;
        } catch (Exception e) {
            // Leaves allCountries empty and skips loadHotCountries, so initView later finds
            // nothing to index.
            return;
        }
        // Exceptions from copying, ranking or logging are ignored, so a failure in
        // loadHotCountries does not stop the screen from opening.
        try {
            // Adds references to the same Country objects in JSON order. initView sorts this list
            // in place later, and countryList keeps its own order.
            allCountries.addAll(countryList);
            // Runs after allCountries is filled. If it throws, the two log lines below are
            // skipped, but the list stays filled.
            loadHotCountries();
            // Both log lines report the same allCountries size under different labels. When the
            // table parses, this equals the number of objects in the JSON array.
            LogUtils.log(4, "", "mAllCountryList.size() = " + allCountries.size());
            LogUtils.log(4, "", "mAllcountry.size() ==" + allCountries.size());
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * Ranks hot countries from the saved "hot_country" preferences. It loads every stored pair
     * into hotCountryCounts and, when fewer than eight names are stored, adds the defaults that
     * are missing. It then sorts the entries with EntryValueComparator and takes the first eight.
     * The names are collected into a local list in reverse order of those eight.
     */
    public final void loadHotCountries() {
        // Takes every key/value pair in the "hot_country" file and treats each value as a Long
        // count. An empty file gives an empty map, so all nine defaults are added next.
        hotCountryCounts = (Map<String, Long>) hotCountryPrefs.getAll();
        // The top-up runs only when fewer than eight names are stored. Combining fewer than eight
        // keys with the nine distinct defaults gives at least nine keys, and with eight or more
        // stored keys there are already enough. Either way, the loop below that reads eight
        // entries finds at least eight.
        if (hotCountryCounts.size() < 8)
            for (int i = 0; i < defaultHotCountries.length; i++) {
                // 如果热门国家列表中没有这个国家，就添加进去
                if (!hotCountryCounts.containsKey(defaultHotCountries[i])) {
                    // A default's array position becomes its count: Brazil gets 0, Australia 1,
                    // and so on up to India at 8. Names that are already saved keep their stored
                    // count and are not overwritten.
                    hotCountryCounts.put(defaultHotCountries[i], (long) i);
                }
            }
        // Receives the eight ranked names, each inserted at the front, so its final order is the
        // reverse of the sorted order.
        List<String> hotCountries = new ArrayList<>();
        // The map's entries are copied into a list because a HashMap has no order that can be
        // sorted. Collections.sort needs a List.
        List<Map.Entry<String, Long>> list = new LinkedList<>();
        list.addAll(hotCountryCounts.entrySet());
        // Logs the entries before sorting, in HashMap iteration order.
        LogUtils.a("getProvinceList list = " + list);
        // 对国家进行排序
        Collections.sort(list, new EntryValueComparator());
        // Walks the sorted entries from the start. Only the first eight are read.
        Iterator<Map.Entry<String, Long>> iterator = list.iterator();
        // Just top 8
        for (int i = 0; i < 8; i++) {
            // Exactly eight calls to next(). The top-up rule above makes sure at least eight
            // entries exist.
            Map.Entry<String, Long> entry = iterator.next();
            LogUtils.a("获取国家排名排名(" + i + ")" + entry.getKey().toString() + ":" + entry.getValue().toString());
            // Inserting at index 0 reverses the order. If the first eight sorted names are A to H,
            // hotCountries ends up as H, G, F, E, D, C, B, A.
            hotCountries.add(0, entry.getKey());
        }
    }

    /**
     * Closes the screen directly with finish(), the same action as the toolbar back arrow.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * After the base class has torn down, it marks every entry in allCountries with
     * setPopular(true). If init returned early, the list is empty and nothing is marked.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The raw list is cast to a typed list so each element can be used as a Country. Every
        // entry must therefore be a CountryDto.Country, which holds because only parsed entries
        // are added.
        for (CountryDto.Country country : (ArrayList<CountryDto.Country>) allCountries) {
            // These are the same Country objects held in countryList and CountryStore.countries,
            // so the flag is visible through both after this screen closes.
            country.setPopular(true);
        }
    }
}
