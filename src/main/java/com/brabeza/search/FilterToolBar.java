/*
 * Builds a Swing toolbar of five combo boxes (status, type, date, level, resource) and keeps their
 * choices as text in a selections list indexed by FilterField ordinal, wrapped in a FilterState.
 * setDateRange turns a date-box label into a criteria list and hands it to updateSelection.
 * updateSelection stores that list's text in the field's slot and, unless setFilterState is
 * pushing stored values back into the boxes under the updating flag, rebuilds filterState and may
 * open a report and notify the owner panel. The level and resource boxes are refilled from
 * settings or the data source through setLevelCount and the data-change callbacks.
 */
package com.brabeza.search;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;

import com.brabeza.AppSettings;
import com.brabeza.DataEvent;
import com.brabeza.Resource;

public class FilterToolBar extends JToolBar implements FilterListener, FilterSource{
    /**
     * One text entry per filter field, addressed by FilterField ordinal; resetSelections adds five
     * entries in status, type, date, level, resource order, so set(ordinal) and the reads in
     * setFilterState only hit the right slot if FilterField declares its constants in that same
     * order.
     */
    private ArrayList<String> selections=null;

    private JComboBox statusBox;   
    private JComboBox typeBox;
    private JComboBox dateBox;
    private JComboBox levelBox;
    private JComboBox resourceBox;
    
    private FilterPanel owner=null;
    /**
     * Cleared by resetBoxes and not otherwise assigned in this class.
     */
    Filter currentFilter=null;
    /**
     * Index of the last accepted date choice; setDateRange rolls the date box back to it when the
     * range dialog is not confirmed.
     */
    private int selectedDateIndex=0; 
    /**
     * Set once by the constructors; when true, the ten extra day/quarter/year and range options
     * are left out of the date box, and isVisible reports this flag.
     */
    private boolean fixedVisible=false;
    
    ToolBarHelper toolBarHelper;
    
    /**
     * Holds the single any-value criterion built in init; updateSelection falls back to it when
     * given null, and syncSelections writes its text into every slot.
     */
    LinkedList<com.brabeza.Criterion> criteria=null;
    FilterState filterState=null;
    
    /**
     * Raised while setFilterState selects items, so updateSelection only records text and skips
     * rebuilding filterState, opening a report and notifying the owner.
     */
    private boolean updating=false;

    /**
     * The listener instances are kept so that rebinding can remove the previous one before adding
     * a new one.
     */
    private Action levelAction=null;
    private Action resourceAction=null;
    
    /**
     * Only the DataSource constructor sets this; onDataChanged refills levels from it only when it
     * is non-null.
     */
    private DataSource source=null;
    
    /**
     * Raised for the duration of each refill in onDataChanged and onRecordsChanged.
     */
    private boolean notifying = false;
    
    /**
     * Each label is produced at class load by decodeString and then localized; setDateRange picks
     * its branch by equals against these texts, so if two labels ever read the same, the first
     * matching branch wins.
     */
    public static final String STATUS_ANY = Messages.localize(decodeString(decodeChars("")));
    public static final String TYPE_ANY = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_ANY = Messages.localize(decodeString(decodeChars("")));
    public static final String LEVEL_ANY = Messages.localize(decodeString(decodeChars("")));
    public static final String RESOURCE_ANY = Messages.localize(decodeString(decodeChars("")));
    
    public static final String DATE_WEEK = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_WEEK_GROUPED = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_MONTH = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_MONTH_GROUPED = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_DAY = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_DAY_GROUPED = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_QUARTER = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_QUARTER_GROUPED = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_YEAR = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_YEAR_GROUPED = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_DAY_RANGE = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_WEEK_RANGE = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_MONTH_RANGE = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_QUARTER_RANGE = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_YEAR_RANGE = Messages.localize(decodeString(decodeChars("")));
    
    public static final String DATE_ALL = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_RANGE = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_PICKED = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_SELECTED = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_TODAY = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_YESTERDAY = Messages.localize(decodeString(decodeChars("")));

    public static final String DATE_LAST_WEEK = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_LAST_MONTH = Messages.localize(decodeString(decodeChars("")));
    public static final String DATE_LAST_YEAR = Messages.localize(decodeString(decodeChars("")));
    
    
    public static final String LEVEL_NONE = Messages.localize(decodeString(decodeChars("")));
    
    public static final String RESOURCE_NONE = Messages.localize(decodeString(decodeChars("")));
    public static final String EXTRA_OPTION = Messages.localize(decodeString(decodeChars("")));
    public static final String SPARE_OPTION = Messages.localize(decodeString(decodeChars("")));
    
    
    public static final String STATUS_OPEN = Messages.localize(decodeString(decodeChars("")));
    public static final String STATUS_CLOSED = Messages.localize(decodeString(decodeChars("")));
    public static final String STATUS_NEW = Messages.localize(decodeString(decodeChars("")));
    public static final String STATUS_ACTIVE = Messages.localize(decodeString(decodeChars("")));
    public static final String STATUS_DONE = Messages.localize(decodeString(decodeChars("")));
    public static final String STATUS_PENDING = Messages.localize(decodeString(decodeChars("")));
    public static final String STATUS_CANCELLED = Messages.localize(decodeString(decodeChars("")));

    public static final String TYPE_TASK = Messages.localize(decodeString(decodeChars("")));
    public static final String TYPE_MILESTONE = Messages.localize(decodeString(decodeChars("")));
    public static final String TYPE_GROUP = Messages.localize(decodeString(decodeChars("")));
    public static final String TYPE_RESOURCE = Messages.localize(decodeString(decodeChars("")));

    /**
     * isFixedDates true gives the shorter date option list; no data source is kept, so
     * onDataChanged will not refill levels.
     */
    public FilterToolBar(String name, FilterPanel owner, boolean isFixedDates){
        super(name);
        this.fixedVisible=isFixedDates;
        init(owner);
    }
    
    /**
     * A source-backed toolbar always uses the shorter date list and lets onDataChanged refill the
     * level box from source.
     */
    public FilterToolBar(String name, FilterPanel owner, DataSource source){
        super(name);
        this.fixedVisible=true;
        this.source = source;
        init(owner);
    }
    
    /**
     * A null list means the default any-value criteria, e.g. setDateRange passes null for DATE_ANY
     * or when a date dialog yields nothing. The text form comes from the settings' toText, so a
     * selection is stored as that text rather than as criterion objects.
     */
    void updateSelection(FilterField field, LinkedList<com.brabeza.Criterion> list){
        if(null == list){list=criteria;}
        
        String val=SPVFrame.getSettings().toText(list);
        selections.set(field.ordinal(), val);
        if(!updating){
            //keep label as is, but update all other selections:
            filterState= new FilterState(filterState.getLabel(), selections);
            // The report is opened, and the owner told of the change, only when reports are
            // enabled and the session is writable; otherwise the selection and filterState still
            // change but the owner is not notified from here.
            if(SPVFrame.isReportEnabled()){
                if(!Session.isReadOnly()){
                    SPVFrame.openReport(
                        new ReportFrame(
                            AppContext.getInstance().getDocument().getData(),
                            new FilterState(filterState.getLabel(), selections)));
                    owner.filterChanged(false, this);
                }
            }
        }
    }

    /**
     * Called by both constructors. It registers this toolbar with the listener registry, then
     * builds the boxes in status, type, date, level, resource order, matching the selections
     * order.
     */
    public void init(FilterPanel owner){
        ListenerRegistry.getInstance().addListener(this);
        this.owner=owner;
        this.setFloatable(false);
        add(new JLabel(Messages.localize(decodedLabels[1])));
        this.addSeparator();
        
        toolBarHelper = new ToolBarHelper(this);
        
        // The argument is only a capacity; the list stays empty until resetSelections adds the
        // five entries, which must happen before any set(ordinal) call or it would throw
        // IndexOutOfBoundsException.
        selections = new ArrayList<String>(FilterField.values().length);
        resetSelections();
        // The initial state has an empty label and shares this toolbar's selections list.
        filterState= new FilterState("",selections);
        
        //status
        Vector<String> statuses=new Vector<String>();
        statuses.addElement(STATUS_ANY);
        statuses.addElement(STATUS_OPEN);
        statuses.addElement(STATUS_CLOSED);
        statuses.addElement(STATUS_NEW);
        statuses.addElement(STATUS_ACTIVE);        
        statuses.addElement(STATUS_DONE);
        statuses.addElement(STATUS_PENDING);
        statuses.addElement(STATUS_CANCELLED);
        statusBox = new JComboBox(statuses);
        // Capping the maximum at the preferred size keeps the toolbar layout from stretching the
        // box across the free width.
        statusBox.setMaximumSize (statusBox.getPreferredSize () );
        this.add(statusBox); 
        addSeparator();
        
        //type
        Vector<String> types=new Vector<String>();
        types.addElement(TYPE_ANY);
        types.addElement(TYPE_TASK);
        types.addElement(TYPE_MILESTONE);
        types.addElement(TYPE_GROUP);
        types.addElement(TYPE_RESOURCE);
        typeBox = new JComboBox(types);
        typeBox.setMaximumSize (typeBox.getPreferredSize () );
        this.add(typeBox); 
        addSeparator();

        //date
        Vector<String> date=new Vector<String>();
        // Index 0 must stay DATE_ANY, since resetBoxes and setFilterState reset the box by index
        // 0. DATE_ALL and DATE_SELECTED are handled in setDateRange but never added, so those
        // branches run only when a caller passes them as c.
        date.addElement(DATE_ANY);
        date.addElement(DATE_DAY_RANGE);
        date.addElement(DATE_RANGE);
        
        date.addElement(DATE_WEEK);
        date.addElement(DATE_WEEK_GROUPED);
        date.addElement(DATE_MONTH);
        date.addElement(DATE_MONTH_GROUPED);
        date.addElement(DATE_PICKED);

        date.addElement(DATE_TODAY);
        date.addElement(DATE_YESTERDAY);
        date.addElement(DATE_LAST_WEEK);
        date.addElement(DATE_LAST_MONTH);
        date.addElement(DATE_LAST_YEAR);
        
        // Only the non-fixed mode appends these ten options.
        if(!fixedVisible){
            date.addElement(DATE_DAY);
            date.addElement(DATE_DAY_GROUPED);
            date.addElement(DATE_QUARTER);
            date.addElement(DATE_QUARTER_GROUPED);
            date.addElement(DATE_YEAR);
            date.addElement(DATE_YEAR_GROUPED);
            date.addElement(DATE_WEEK_RANGE);
            date.addElement(DATE_MONTH_RANGE);
            date.addElement(DATE_QUARTER_RANGE);
            date.addElement(DATE_YEAR_RANGE);
        }
        
        dateBox= new JComboBox(date);
        dateBox.setMaximumSize (dateBox.getPreferredSize () );
        this.add(dateBox);
        addSeparator();
        
        criteria = new LinkedList<com.brabeza.Criterion>();
        // Seeds the default criteria list with one IS_ANY_VALUE criterion; updateSelection and
        // syncSelections read this list.
        criteria.add(new com.brabeza.Criterion(0, com.brabeza.Condition.IS_ANY_VALUE, null, null, true));
        
        
        //level
        Vector<String> level=new Vector<String>();
        level.addElement(LEVEL_ANY);
        level.addElement(LEVEL_NONE);
        levelBox= new JComboBox(level);
        // The level box width stays at its initial preferred width even after fillLevels adds
        // numbered items.
        levelBox.setMaximumSize (new Dimension((int)levelBox.getPreferredSize().getWidth(), (int)levelBox.getPreferredSize().getHeight()));
        this.add(levelBox); 
        addSeparator();

        //resources
        Vector<String> resources=new Vector<String>();
        resources.addElement(RESOURCE_ANY);
        resourceBox= new JComboBox(resources);
        // The resource box gets a fixed width of 200 pixels, since fillResources later replaces
        // its items with names of any length.
        resourceBox.setMaximumSize (new Dimension(200, (int)resourceBox.getPreferredSize().getHeight()));
        
        this.add(resourceBox);
        
        addSeparator();
        
        // Listeners are attached only after every box is filled, so the initial selections made
        // while building the boxes fire no events. Each listener gets this toolbar and its box's
        // "any" label.
        statusBox.addActionListener(new StatusListener (this,STATUS_ANY));
        typeBox.addActionListener(new TypeListener(this,TYPE_ANY) );
        dateBox.addActionListener(new DateListener(this,DATE_ANY) );
        bindLevelAction();
        bindResourceAction();
    }
    
    /**
     * Removing the previous listener first means a repeated call leaves exactly one level
     * listener, not two firing per change.
     */
    private void bindLevelAction(){
        if(levelAction!=null){
            levelBox.removeActionListener(levelAction);
        }
        levelAction = new LevelListener(this);
        levelBox.addActionListener(levelAction );
    }
    
    /**
     * Same replace-then-add pattern as bindLevelAction, for the resource box.
     */
    private void bindResourceAction(){
        if(resourceAction!=null){
            resourceBox.removeActionListener(resourceAction);
        }
        resourceAction = new ResourceListener(this);
        resourceBox.addActionListener(resourceAction );
    } 
    
    /**
     * Logs at level 10 when the startup helper reports a restore, and returns that same flag so
     * the caller can stop.
     */
    private boolean warnIfBusy(){
        if(AppStartupHelper.isRestored()){
            MessageLog.log(10, decodedLabels[3]);
        }
        return AppStartupHelper.isRestored();
    }
  
    /**
     * An empty c re-reads the date box's current item. A null dateContext means now and selects
     * the CurrentRangeCriteria variants for the range options; a given context selects plain
     * RangeCriteria. All period bounds are computed up front even though only one branch uses
     * them.
     */
    public void setDateRange(String c, GregorianCalendar dateContext){  	
        if(c.equals("")) {
            c = (String) this.dateBox.getSelectedItem();
        }
        
        GregorianCalendar context = new GregorianCalendar();
        boolean contextFound=false;
        if(dateContext!=null){
            context.setTimeInMillis(dateContext.getTimeInMillis());
            contextFound=true;
        }else{
            context.setTimeInMillis(System.currentTimeMillis());
        }
        
        
        // Day bounds: the start is truncated and the end is start plus one day minus one second,
        // so both bounds are inclusive. The week, month, quarter and year ends below follow the
        // same plus-one-unit-minus-one-second rule.
        GregorianCalendar start = (GregorianCalendar) context.clone();
        CalendarUtil.truncate(start, false);
        GregorianCalendar end= (GregorianCalendar) start.clone();
        CalendarUtil.truncate(end, false);
        end.add(Calendar.DAY_OF_YEAR, 1);
        end.add(Calendar.SECOND, -1);
        
        context.setFirstDayOfWeek(SPVFrame.getSettings().getFirstDayOfWeek());
        // Adding 7 before the modulo keeps the result in 0..6. For example, with Monday (2) as
        // first day and a Sunday (1) context, (1 - 2 + 7) % 7 = 6, so the week start is six days
        // back.
        int daysSinceWeekStart=(context.get(Calendar.DAY_OF_WEEK)-context.getFirstDayOfWeek()+7)%7;
        
        GregorianCalendar ws = (GregorianCalendar) context.clone();
        ws.add(Calendar.DATE, -daysSinceWeekStart);
        CalendarUtil.truncate(ws, false);
        GregorianCalendar we= (GregorianCalendar) ws.clone();
        we.add(Calendar.DATE, 7);
        we.add(Calendar.SECOND, -1);
        
        GregorianCalendar ms= (GregorianCalendar) context.clone();
        CalendarUtil.truncate(ms, true);
        GregorianCalendar me = (GregorianCalendar) ms.clone();
        me.add(Calendar.MONTH, 1);
        me.add(Calendar.SECOND, -1);

        int quarter=CalendarUtil.getQuarter(context.get(Calendar.MONTH));
        GregorianCalendar qs= (GregorianCalendar) context.clone();
        // Taking getQuarter as returning 1 to 4, quarter*3-3 gives the quarter's first zero-based
        // month; for example, quarter 2 gives 3, which is April.
        qs.set(Calendar.MONTH, quarter*3-3);
        CalendarUtil.truncate(qs, true);
        GregorianCalendar qe = (GregorianCalendar) qs.clone();
        qe.add(Calendar.MONTH, 3);
        qe.add(Calendar.SECOND, -1);
        
        GregorianCalendar ys= (GregorianCalendar) context.clone();
        CalendarUtil.truncate(ys, true);
        // The month is set to January after truncation, so ys is the first month of the context
        // year and ye ends one second before the next year starts.
        ys.set(Calendar.MONTH, Calendar.JANUARY);
        GregorianCalendar ye = (GregorianCalendar) ys.clone();
        ye.add(Calendar.YEAR, 1);
        ye.add(Calendar.SECOND, -1);
        

        LinkedList<com.brabeza.Criterion> newCriteria=null;
        
        // The any option stores the default criteria's text by passing null.
        if(c.equals(DATE_ANY)){
            this.selectedDateIndex=dateBox.getSelectedIndex();
            updateSelection(FilterField.DATE, newCriteria);
            return;
        }    	
    	
    	if(c.equals(DATE_RANGE)){
            SingleSelection.show(SPVFrame.mainFrame);
            int action = SingleSelection.getResult();
            // Only a result of 1 accepts the dialog; any other result restores the previous date
            // box index and returns without touching the selections.
            if(1 != action){
                dateBox.setSelectedIndex(this.selectedDateIndex);
                return;
            }
            
            newCriteria = com.brabeza.RangeCriteria.create( SingleSelection.getStart(), SingleSelection.getEnd());

    	}else if(c.equals(DATE_DAY)){
            // The plain period options pass 2 and the grouped ones pass 3, with the same bounds
            // for each period.
            newCriteria = com.brabeza.PeriodCriteria.create(2, start.getTime(), end.getTime());
        }else if(c.equals(DATE_WEEK)){
            newCriteria = com.brabeza.PeriodCriteria.create(2, ws.getTime(), we.getTime());
        }else if(c.equals(DATE_MONTH)){
            newCriteria = com.brabeza.PeriodCriteria.create(2, ms.getTime(), me.getTime());
        }else if(c.equals(DATE_QUARTER)){
            newCriteria = com.brabeza.PeriodCriteria.create(2, qs.getTime(), qe.getTime());
        }else if(c.equals(DATE_YEAR)){
            newCriteria = com.brabeza.PeriodCriteria.create(2, ys.getTime(), ye.getTime());
        }else if(c.equals(DATE_DAY_GROUPED)){
            newCriteria = com.brabeza.PeriodCriteria.create(3, start.getTime(), end.getTime());
        }else if(c.equals(DATE_WEEK_GROUPED)){
            newCriteria = com.brabeza.PeriodCriteria.create(3, ws.getTime(), we.getTime());
        }else if(c.equals(DATE_MONTH_GROUPED)){
            newCriteria = com.brabeza.PeriodCriteria.create(3, ms.getTime(), me.getTime());
        }else if(c.equals(DATE_QUARTER_GROUPED)){
            newCriteria = com.brabeza.PeriodCriteria.create(3, qs.getTime(), qe.getTime());
        }else if(c.equals(DATE_YEAR_GROUPED)){
            newCriteria = com.brabeza.PeriodCriteria.create(3, ys.getTime(), ye.getTime());
        }else if(c.equals(DATE_DAY_RANGE)){
            Date rangeStart=start.getTime();
            Date rangeEnd=end.getTime();
            if(contextFound){
                newCriteria = com.brabeza.RangeCriteria.create(rangeStart, rangeEnd);
            }else{
                newCriteria = com.brabeza.CurrentRangeCriteria.create(rangeStart, rangeEnd);
            }
        }else if(c.equals(DATE_WEEK_RANGE)){
            Date s=ws.getTime();
            Date e=we.getTime();
            if(contextFound){
                newCriteria = com.brabeza.RangeCriteria.create(s, e);
            }else{
                newCriteria = com.brabeza.CurrentRangeCriteria.create(s, e);
            }
        }else if(c.equals(DATE_MONTH_RANGE)){
            Date s=ms.getTime(); 
            Date e=me.getTime();
            if(contextFound){
                newCriteria = com.brabeza.RangeCriteria.create(s, e);
            }else{
                newCriteria = com.brabeza.CurrentRangeCriteria.create(s, e);
            }
        }else if(c.equals(DATE_QUARTER_RANGE)){
            Date s=qs.getTime();
            Date e=qe.getTime();
            if(contextFound){
                newCriteria = com.brabeza.RangeCriteria.create(s, e);
            }else{
                newCriteria = com.brabeza.CurrentRangeCriteria.create(s, e);
            }
        }else if(c.equals(DATE_YEAR_RANGE)){
            Date s=ys.getTime();
            Date e=ye.getTime();
            if(contextFound){
                newCriteria = com.brabeza.RangeCriteria.create(s, e);
            }else{
                newCriteria = com.brabeza.CurrentRangeCriteria.create(s, e);
            }

        }else if(c.equals(DATE_PICKED)){
            DateSelector.show(SPVFrame.mainFrame, DateUnit.DATE);
            int action = DateSelector.getResult();
            
            // Unlike the range dialog, cancelling here returns without restoring the date box
            // index, so the box keeps showing the picked-date entry.
            if(1 != action){
                return;
            }

            Date d = DateSelector.getDate();
            // A confirmed dialog with no date leaves newCriteria null, so the default any-value
            // text is stored.
            if(d!=null){
                newCriteria=com.brabeza.DateCriteria.create(d);
            }
        }else if(c.equals(DATE_SELECTED)){
            SingleSelection.show(SPVFrame.mainFrame);
            int action = SingleSelection.getResult();
            // If this dialog is not confirmed, newCriteria stays null and the default criteria
            // text is stored.
            if(1 == action){
                newCriteria = com.brabeza.SelectedRangeCriteria.create(SingleSelection.getStart(), SingleSelection.getEnd());
            }
        }else if(c.equals(DATE_TODAY)){
            newCriteria = com.brabeza.TodayCriteria.create();
        }else if(c.equals(DATE_YESTERDAY)){
            newCriteria = com.brabeza.YesterdayCriteria.create();
        }else if(c.equals(DATE_LAST_WEEK)){
            newCriteria = com.brabeza.WeekToDateCriteria.create();
        }else if(c.equals(DATE_LAST_MONTH)){
            newCriteria = com.brabeza.MonthToDateCriteria.create();
        }else if(c.equals(DATE_LAST_YEAR)){
            newCriteria = com.brabeza.YearToDateCriteria.create();
        }else if(c.equals(DATE_ALL)){
            newCriteria = com.brabeza.AllDatesCriteria.create();
        }    	
	  	    	
    	// A label matching no branch also lands here with null criteria and is stored as the
    	// default.
    	this.selectedDateIndex=dateBox.getSelectedIndex();
        updateSelection(FilterField.DATE, newCriteria);
    }
    
    public JComboBox getDateBox(){
        return dateBox;
    }
    
    public JComboBox getLevelBox(){
        return levelBox;
    }
    
    public JComboBox getResourceBox(){
        return resourceBox;
    }
    
    public JComboBox getStatusBox(){
        return statusBox;
    }
    
    public JComboBox getTypeBox(){
        return typeBox;
    }
    
    @Override
    public boolean isVisible(){
        return fixedVisible;
    }
    
    @Override
    public void setEnabled(boolean enabled){
        Component[] children=this.getComponents();
        for(int i=0; i<children.length; i++){
            Component component=children[i];
            component.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }
    
    /**
     * The updating flag is not raised here, so any selection change made by setSelectedIndex
     * reaches the bound listeners as usual.
     */
    public void resetBoxes(){
        statusBox.setSelectedIndex(0);
        typeBox.setSelectedIndex(0);
        dateBox.setSelectedIndex(0); 
        levelBox.setSelectedIndex(0);
        resourceBox.setSelectedIndex(0);      
        
        currentFilter=null;
    }
    
    /**
     * The live list is returned, so a caller that edits it changes this toolbar's stored
     * selections.
     */
    public ArrayList<String> getSelections(){
        return selections;  
    }
    
    
    /**
     * Parses a criteria string; strings starting with the localized prefix
     * are parsed together with the current settings.
     * @param str criteria list in form of string
     */
    LinkedList<com.brabeza.Criterion> buildCriteria(String str){
        LinkedList<com.brabeza.Criterion> list=null;
        String groupPrefix=Messages.localize(decodedLabels[0])+" ";
        // The prefix is the same localized label plus a space that fillResources puts before each
        // resource group entry, so group items are sent to the resource parser with the current
        // settings.
        if(str.startsWith(groupPrefix)){
            str=str.substring(groupPrefix.length());
            list = com.brabeza.ResourceCriteriaParser.parse(str, SPVFrame.getSettings());
        }else{
            list=com.brabeza.CriteriaParser.parse(str);
        }
        return list;
    }
    
    public FilterState getFilterState(){
        return filterState;
    }
    
    private void resetSelections(){
        // Refills the five default labels in field order; clear keeps the same list object, which
        // filterState may also hold.
        selections.clear();
        selections.add(STATUS_ANY);
        selections.add(TYPE_ANY);
        selections.add(DATE_ANY);
        selections.add(LEVEL_ANY);
        selections.add(RESOURCE_ANY);
    }
    
    /**
     * restores UI state from the given filter state
     * @param filterState
     */
    public void setFilterState(FilterState filterState){
        // While the access guard is locked, the incoming state is ignored entirely and the current
        // boxes stay as they are.
        if(AccessGuard.isLocked()){
            return;
        }
        this.filterState=filterState;
        updating=true;
        // A state whose text contains the marker label is reset in place to an empty label and the
        // default selections before being applied.
        if(this.filterState.getText().contains(Messages.localize(decodedLabels[2]))){
            this.filterState.setLabel("");
            resetSelections();
            this.filterState.setSelections(selections);
        }

        // An empty state selects index 0 in each box, which is each box's "any" entry.
        if(filterState.isEmpty()){
            this.getStatusBox().setSelectedIndex(0); 
            this.getTypeBox().setSelectedIndex(0);
            this.getDateBox().setSelectedIndex(0);
            this.getLevelBox().setSelectedIndex(0);
            this.getResourceBox().setSelectedIndex(0);
        }else{
            ArrayList<String> values=filterState.getSelections();
            // For a non-editable JComboBox, setSelectedItem with a value that is not in the list
            // leaves the current selection unchanged.
            this.getStatusBox().setSelectedItem(values.get(FilterField.STATUS.ordinal()));
            this.getTypeBox().setSelectedItem(values.get(FilterField.TYPE.ordinal()));
            this.getDateBox().setSelectedItem(values.get(FilterField.DATE.ordinal()));
            this.getLevelBox().setSelectedItem(values.get(FilterField.LEVEL.ordinal()));
            this.getResourceBox().setSelectedItem(values.get(FilterField.RESOURCE.ordinal()));
            // The stored values are copied into this toolbar's list after the boxes are set,
            // keeping the list object itself.
            this.selections.clear();
            this.selections.addAll(values);
        }
        updating=false;
    }    
    
    /**
     * Every slot receives the text of the same default criteria list.
     */
    public void syncSelections(){
        AppSettings settings=SPVFrame.getSettings();
        selections.set(FilterField.STATUS.ordinal(), settings.toText(criteria));
        selections.set(FilterField.TYPE.ordinal(), settings.toText(criteria));
        selections.set(FilterField.DATE.ordinal(), settings.toText(criteria));
        selections.set(FilterField.LEVEL.ordinal(), settings.toText(criteria));
        selections.set(FilterField.RESOURCE.ordinal(), settings.toText(criteria));        
    }
    
    /**
     * Both boxes are rebuilt, so the current level and resource choices are cleared.
     */
    public void setLevelCount(int max){
        this.fillLevels(max);
        this.fillResources();
    }
    
    /**
     * Items are any, none, then "1" to max; for example, max 3 gives any, none, 1, 2, 3, and a max
     * of 0 or less leaves only the first two.
     */
    private void fillLevels(int max){
        JComboBox box=getLevelBox();
        box.removeAllItems();
        box.addItem(LEVEL_ANY);
        box.addItem(LEVEL_NONE); 
        for(int i=1; i<=max; i++){
            box.addItem(""+i);
        }    
    }
    
    private void fillResources(){
        LinkedList<Resource> rs=null;
        
        // If reading resources fails, an error is logged and the resource box keeps its old items.
        try{
            rs = SPVFrame.getSettings().getResources();
        } catch (OutOfMemoryError err) {
            throw err;
        }catch(Exception ex){
            MessageLog.error(decodedLabels[4]);
            return;
        }     
        
        
        //get names, sort, then populate
        LinkedList<String> names = new LinkedList<String>();
        for(Resource r : rs){
            String name = r.getName();
            // Null and empty names are dropped before sorting.
            if(name!=null && name.length()>0){ //skip empty ones
                names.add(name);
            }
        }
        // Natural String order, which is case-sensitive, so uppercase names sort before lowercase
        // ones.
        Collections.sort(names);
        
        
        JComboBox box=this.getResourceBox();
        box.removeAllItems();
        // "Any" stays at index 0 for resetBoxes; sorted names follow, then the group entries.
        box.addItem(RESOURCE_ANY);

        for(String name : names){
            box.addItem(name);
        }
        String groupPrefix=Messages.localize(decodedLabels[0])+" ";
        
        
        // Groups are added in the settings' iteration order, unsorted, each with the prefix that
        // buildCriteria recognizes.
        Iterator<String> iter=SPVFrame.getSettings().getResourceGroups().iterator();
        while(iter.hasNext()){
            String group=iter.next();
            box.addItem(groupPrefix+group);
        }
    }

	public void onShow() {
	}
	public void onHide() {
	}
	/**
	 * Only a non-empty item list triggers the refill, and only the level box is rebuilt, from the
	 * source's level count.
	 */
	public void onDataChanged(DataEvent event, List<DataEvent> items) {
        if (items != null && items.size() > 0) {
            this.notifying = true;
            if (this.source != null) {
                this.fillLevels(this.source.getLevelCount());
            }
            this.notifying = false;
        }		
	}
	public void onRecordsChanged(List<Resource> items) {
        // The list only gates the refill; the resource names themselves come from the settings.
        if (items != null && items.size() > 0) {
            this.notifying = true;
            this.fillResources();
            this.notifying = false;
        }		
	}
    
    /**
     * A one-character array has its character XORed with a fixed mask; empty and longer arrays are
     * returned unchanged.
     */
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if(chars.length<2){
            if(chars.length!=0){
                chars[0]^=15;//xOR, 1111
            }
        }
        return chars;
    }

    /**
     * A one-character array gets a second XOR with another fixed mask. Longer arrays are XORed
     * character by character with a key that cycles through five values by index modulo 5, and the
     * result is interned.
     */
    private static String decodeString(char[] string) {
        if(string.length==1) {
            string[0] ^= 14;
            return new String(string).intern();
        }
        for(int i=0; i<string.length; i++){
            int key;
            switch(i%5)
            {
               case 0 :
                  key=14;
                  break;
               case 1 :
                  key=76;
                  break;
               case 2 :   
                  key=114;
                  break;
               case 3 :
                  key=120;
                  break;
               default :
                  key=15;
                  break;                  
            }
            string[i]^=key;
        }
        return new String(string).intern(); 
    }
    
    /**
     * Initialized after the label constants in textual order, which is safe because those
     * constants do not read this array. Index 0 is the group prefix, 1 the toolbar title, 2 the
     * reset marker for setFilterState, 3 the busy log text and 4 the resource load error.
     */
    private static final String[] decodedLabels = new String[]{
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };
    
    public static int debugCounter;
}
