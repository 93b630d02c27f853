/*
 * Holds five fixed spelling-word lists, one per grade, and hands out words from the selected grade
 * one at a time in list order. A caller picks a grade with SetGradeLevel, which also sets the read
 * position from the saved progress in UserProfile, and then calls GetNextWord again and again.
 * Each call advances the shared currentIndex, wraps it with the bound from WordsInGrade and has
 * GetWord read the list picked by GradeLevel. GradeLevel and currentIndex are the instance state
 * the methods change, so the grade should be set before the position means anything for its list.
 * A grade with no list gives a prompt string instead of a word.
 */
package learning.android.com;

/**
 * Each instance builds its own copies of the five arrays in the constructor and keeps its own
 * grade and position, so two instances step through words independently of each other.
 */
public class VocabList {
	
	/**
	 * Bound on the position used by GetNextWord and SetGradeLevel for a grade outside 3..7,
	 * which has no list.
	 */
	private final int NUMBER_OF_WORDS = 462;
	/**
	 * Words in the lists of grades 3 to 7, the bound on the position for each. Callers can change
	 * the array since it is public and not final.
	 */
	public int QuestionsInGrade[] = {462,469,489,492,491};
	/**
	 * The grade lists are filled only by the constructor. GetWord picks one by the numeric value
	 * of GradeLevel and indexes it directly, so a position at or past an array's end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] WordList_3rdGrade;
	/**
	 * Read only when GradeLevel is exactly 4.
	 */
	private String[] WordList_4thGrade;
	/**
	 * Read only when GradeLevel is exactly 5.
	 */
	private String[] WordList_5thGrade;
	/**
	 * Read only when GradeLevel is exactly 6.
	 */
	private String[] WordList_6thGrade;
	/**
	 * Read only when GradeLevel is exactly 7.
	 */
	private String[] WordList_7thGrade;

	/**
	 * Index of the word most recently handed out, not the next one. GetNextWord increments before
	 * reading, so with this starting 105 and grade 3 the first call returns the word at index 106,
	 * unless SetGradeLevel has reset the position.
	 */
	private int currentIndex = 105;
	/**
	 * Starts at 3, so the grade 3 list is read when SetGradeLevel is never called. Any int can be
	 * stored here, and values other than 3 to 7 fall to the default branch in GetWord.
	 */
	private int GradeLevel = 3;
	
	/**
	 * Fills all five arrays with literal data and reads nothing from UserProfile. A new instance
	 * therefore starts at grade 3 and position 105, whatever the saved progress is, until
	 * SetGradeLevel runs.
	 */
	public VocabList(){
		// Entries are returned exactly as written, with no normalising. That includes curly
		// apostrophes as in "can’t", capitalised words such as "Monday" and "Saturday", and the
		// upper-case "TRUE".
		WordList_3rdGrade = new String[]
{"about","across","add","afraid","after","afternoon","again","age","ago","air","almost","also","angry","another","anyone","anything","apple","arm","around","art","asked","back","baked",
"balloon","band","bark","barn","basket","bath","bean","bear","because","before","behind","better","bigger","bike","birds","birthday","blew","blind","blow","body","boot","born","bowl"
,"boxes","branches","brave","bread","breakfast","bright","brush","build","burn","buses","butter","cage","called","campfire","can’t","candy","care","carries","carry","caught","chain"
,"change","cheek","cheese","cherry","chew","child","circus","city","classes","clay","clean","clear","climb","close","cloud","clown","color","coming","cook","copy","corn","count","crack"
,"crawl","crazy","cries","dance","dead","desk","die","dinner","doctor","doesn’t","dollar","don’t","done","door","drank","drawing","dream","driving","drum","eagle","early","ears","easy"
,"everyone","everything","eyes","face","falling","family","far","farm","feeding","feeling","fifty","fight","fine","fingers","finish","first","fishing","flash","flew","flies","float","foil","food"
,"forgot","found","freezer","friend","front","funny","ghost","gift","giraffe","glove","goat","goes","grades","grape","grew","grinned","group","grumpy","guess","gym","half","hammer"
,"hang","happen","having","hear","heard","heart","heavy","hello","helping","here","hiding","high","hiked","himself","hole","horn","horse","house","huge","hurt","I’ll","I’m","I’ve","ice","ill"
,"inches","ink","inside","isn’t","it’s","joy","kept","key","kick","kiss","kitten","knee","knew","knife","knock","knot","know","lady","lamb","lands","large","laugh","law"
,"lay","leave","left","less","letter","lie","life","lift","liked","liking","line","little","lived","load","lose","loud","love","lunch","mark","match","maybe","meal","meat"
,"meet","merry","might","milk","Monday","money","more","morning","most","mouse","mouth","move","near","neck","never","newspaper","noise","none","noon","note","now","oak","odd","oil"
,"once","other","our","outside","own","page","paint","pancakes","park","past","pay","peaches","penny","picked","picnic","piece","pink","pipe","point","pool","prize","push","put","queen"
,"quickly","quick","rabbit","race","racing","rack","rage","raised","rake","rang","really","riding","river","roar","rode","roll","rope","roses","row","rubber","rule","running","rush"
,"sack","sail","sailed","sale","same","sang","Saturday","saved","school","scratch","scream","sea","second","seem","send","sent","serve","sew","shall","shape","shelf","shell","shiny"
,"shirt","shopping","short","should","sight","singer","sitting","size","skate","skin","skinned","skip","sky","sledding","slept","slice","slid","sliding","small","smart","smell","smile","smiling"
,"soap","sock","soft","someone","something","son","song","sorry","sound","speak","spell","spill","spoil","sport","spread","spring","stairs","stamp","stand","star","start","stepping","stick","stone"
,"stopped","straight","straw","stream","street","stretch","string","strong","suit","summer","Sunday","tail","tape","taste","teacher","team","tent","tenth","that’s","these","thick","thin","threw"
,"thrill","throw","Thursday","tight","tiny","tire","today","together","told","too","tooth","torn","touch","town","toy","toys","track","trade","traded","trash","tries","trouble","TRUE","trunk"
,"trust","Tuesday","turn","until","used","very","voice","wagging","walk","wall","wanting","warm","wash","watching","water","we’ll","Wednesday","were","where","while","whole","wild","window","wing","winter"
,"wipe","without","woke","woman","won’t","wood","word","wore","work","would","wrap","write","wrong","wrote","yard","year","yet","young","your","you’re"};
		WordList_4thGrade = new String[]{"able","dump","mailbox","slowly","above","during","marry","smooth","act","earn","meant","snail","address","earth","melt",
"sneeze","against","edge","metal","snowing","agree","either","mice","soldiers","airport","elbow","middle","soup","alarm","electric","mild","sow","alive","engine",
"mile","space","alphabet","enough","mine","spare","although","evening","mirror","spark","always","everybody","moment","special","among","except","month","speeches",
"animal","exciting","moon","speed","answer","FALSE","moths","spend","aren’t","famous","motor","spent","army","fear","movie","spiders","asleep","feather","music",
"spoon","aunt","felt","needle","spray","avenue","fence","neighbor","sprinkle","baking","few","nickel","squeeze","bandage","fifth","ninth","squirrel","baskets",
"fixed","no one","stereo","began","flight","nobody","stood","believe","floor","nothing","storm","belong","flour","number","stove","below","flow","nurse","strange",
"benches","fold","o’clock","struck","between","follow","obeyed","study","blanket","footprint","ocean","suddenly","bloom","forest","offer","sugar","boil","forever",
"often","sweet","bold","forgive","owe","table","books","fork","owl","taught","bottle","forty","owner","tea","bought","fourth","oxygen","tear","break","fresh\u00a0","pail",
"tennis","breath","friends","pain","test","brick","fright","pair","thankful","bridge","frost","pale","thirsty","broil","frown","paper","thirty","broke","fruit","parent",
"though","broken","fry","passed","thought","brook","garden","paste","through","broom","gentle","patch","thumb","brought","germ","path","title","brushes","giant","peak",
"toast","bubble","glue","peek","tomorrow","bucket","grandfather","pencil","ton","building","grandmother","pennies","tonight","built","groceries","perfect","total","burned",
"ground","person","tough","busy","habit","picture","travel","button","hair","pitch","tray","buying","handful","planet","treat","cabins","harsh","plastic","tried","calf","he’ll",
"playground","trimmed","cardboard","he’s","pocket","truth","caring","health","police","tune","carrying","heat","polite","turtle","catch","herself","pound","twin","cause",
"highest","present","uncle","celery","hiking","proud","understand","center","hitting","public","unhappy","certain","hobby","quickly","unpack","chance","holidays","quilt","upstairs",
"changing","honey","quit","useful","chicken","hope","quite","using","chief","hoping","radio","valentine","choice","hospital","railroad","valley","choose","hour","rained","village",
"chose","however","ranch","visited","circle","hungry","reach","visitor","clock","hurry","reading","wait","clothing","husband","real","walls","coast","important","reason","wanted",
"coin","insect","remember","wasn’t","comb","insist","return","wasting","common","interested","ripe","we’re","corner","invite","roast","we’ve","cotton","island","roof","weak","couch",
"jacket","root","wealth","cough","jail","rose","weary","couldn’t","jaw","rough","weather","counting","job","round","weren’t","couple","jogging","royal","western","cousin","join",
"ruler","whale","cover","joking","sailboat","what’s","cracked","judge","salt","wheat","crayon","juice","sandwich","wheels","crime","keys","sauce","whenever","crow","kindness",
"scare","whether","crowd","kitchen","scarf","whistle","crush","knees","scrap","width","crying","knit","season","wings","curl","knob","self","wise","damage","knocked","several",
"wishes","damp","known","shade","wolf","danger","label","sharp","won","dare","ladder","she’ll","words","deaf","laid","she’s","world","dear","lamp","shells","worn","death","landed",
"shout","worry","decide","lazy","shut","worse","deer","leader","shy","wouldn’t","didn’t","learn","sidewalk","wreath","died","lemon","sigh","wrecked","dirt","let’s\u00a0","sign","wren",
"disappear","libraries","simple","writer","discovered","lion","since","writing","divide","listen","sink","written","double","loose","sixth","you’ll","downstairs","lose","skeleton",
"you’re","drain","low","ski","yourself","drawer","loyal","skill","zebra","drew","lying","sleeve","zero","drill","machine","slipped","zipper","zoo"};
		// These words are laid out as five interleaved alphabetical runs, so consecutive words
		// start with different letters. Entries such as "mayor", "office" and "south" carry a
		// trailing non-breaking space, and hyphenated forms like "vice-president" and "x-ray" come
		// back whole.
		WordList_5thGrade = new String[]{"acre","crystal","guest","pepper","stared","action","cure","guide","period","station","active","curtain","handkerchief","permit","steak",
"actor","curve","handle","phone","steal","airline","daily","happily","photograph","steam","alert","damaged","harvest","pickle","steel","allow","daring","hatch","pillows",
"steep","aloud","darkness","hawk","pleasant","steer","amaze","daughter","heal","pleasure","stir","amendment","dawn","healthy","plural","stomach","amount","daytime","heel",
"point","stopping","amusement","deal","height","pole","straighten","angel","decided","herb","poll","style","anger","defend","hero","poor","suggest","ankle","degree","higher",
"position","suitcase","annoy","delay","highway","possible","sunset","annoying","delicious","hoarse","postage","supply","annual","delightful","holiday","pour","sure","anymore",
"deny","honest","powder","surprise","anyway","depend","honor","powerful","surround","apart","desert","hoped","practice","sweater","appointed","despite","hopeless","praise",
"sweep","area","destroy","hopped","prejudiced","swollen","argue","diaries","human","prepare","syllable","arrange","different","humor","president","syrup","arrive","difficult",
"hundred","product","tablet","attach","dinosaur","idea","program","talent","attack","direct","imagine","promise","talking","attention","disagree","include","protection","tasty",
"author","disappoint","indicate","prove","teaspoon","aware","disapprove","indoors","providing","terrible","awhile","dislike","insult","pure","terror","background","double",
"intention","puzzle","textbook","backyard","doubt","inventor","quarter","thirteen","badge","dozen","jewel","question","thoughtful","baggage","draft","journey","quiet","thrown",
"banana","dried","jungle","quietly","thunder","beat","due","kneel","quiz","ticket","became","earthquake","knight","rainy","tissue","beginning","easier","knives","raise","tool",
"behave","eaten","lately","rarely","topic","berry","eighth","laughing","reached","tore","bicycle","eighty","laughter","receive","tornado","blindfold","election","lead","relax",
"tour","blood","elephant","leaf","rely","toward","board","enemies","leaves","remain","towel","bore","energy","length","remove","towns","borrow","engines","library","repair",
"traffic","bottom","English","limb","repay","trail","brake","enjoyment","limit","repeat","treasure","breathe","enter","loaf","report","treatment","breeze","equal","loan",
"represent","trim","brighten","eraser","lonely","rescued","tunnel","bruise","errands","lumber","respect","turkey","buried","escaped","main","respond","turned","bury",
"event","male","resulted","twice","cabbage","exact","mammal","rise","type","calves","excite","manufacture","rising","understood","camera","expect","matches","ruin","united",
"canoe","expert","mayor\u00a0","salad","unknown","captain","explain","meadow","sandal","unless","capture","explode","measles","says","unusual","careless","extended","medal","scale",
"upset","carpet","extra","memories","scent","useless","carried","factory","message","schedule","vacation","carrot","fair","million","science","valley","carve","fault","misplace",
"seal","value","castle","favorite","mistake","search","vice-president","celebration","fever","mixed","seems","view","charge","finally","model","service","visit","cheerful",
"finger","moist","settle","watermelon","chemical","finished","months","shadow","wear","chocolate","flashlight","mountain","shelter","weekend","cities","foam","movement","shoes",
"weigh","claim","force","narrow","shower","weird","clamp","forgave","nation","signal","welcome","clerk","fought","nature","silk","wherever","climate","freezing","neither",
"sincerely","whisper","closeness","frighten","nephew","slippery","whoever","closet","frozen","newspaper","snack","whom","clubs","furnace","notebook","soak","whose","clumsy",
"furniture","notice","soar","wildlife","coaches","future","noticed","socks","windy","cocoa","garage","noun","softness","within","code","garbage","office\u00a0","solid","wives",
"coffee","gnaw","orphan","somebody","women","coil","government","ought","sour","wonderful","collar","graceful","ounce","source","worm","colorful","grandparent","oven","south\u00a0","worried",
"company","grapefruit","paid","spider","worst","constant","graph","painful","split","wound","continent","grasp","pause","spoiled","wreck","country","grease","pavement","sports","wrist","county",
"greet","paws","sprang","x-ray","course","growl","payment","square","warn","covered","grown-ups","peaceful","squeeze","yesterday","create","growth","pearl","stage","yours","cruise","guard","peddle","stain"};
		// These words are also laid out as five interleaved alphabetical runs. Some entries are
		// abbreviations with their periods ("Mr.", "P.S.", "etc.", "Jr."), and some are hyphenated
		// numbers like "twenty-five", returned as one string each.
		WordList_6thGrade = new String[]{"abbreviation","contagious","foolish","mistaken","requirements","ability","contain","forecast","misunderstand","rescue","absence","content","forehead","mixture","resident",
"accept","contest","foreign","modern","resources","accidentally","continue","forgetting","monument","respectful","account","contribute","forgiveness","mood","rumor","achieve","control","forward","motion","safety",
"acquainted","conversation","fossil","Mr.","sailor","acreage","convince","fourteen","Mrs.","salute","activity","cooperation","fraction","multiple","satisfy","addition","copies","freedom","muscle","scientific",
"addresses","correct","freight","museum","scientist","admire","coupon","friction","musical","scissors","adult","cradle","froze","myth","selection","adventure","craft","fuel","napkin","senior","advice","creative",
"funnel","nationality","sentence","afford","creature","furnish","natural","separately","agreement","culture","further","negative","serious","alter","cupboard","galaxy","neighborhood","session","altogether","curb",
"garlic","nineteen","shampoo","ambulance","curious","garment","ninety","shelves","amphibian","custom","gaze","noisy","shorten","amuse","dangerous","gesture","novel","shoulder","anchor","decimal","governor","numerator",
"silent","ancient","decision","gracious","observe","simply","angle","decoration","graduation","officer","sixteen","apartment","delivery","grateful","official","sketch","appeared","denominator","grief","operate","skillful",
"applaud","dentist","grocery","opposite","slight","apply","department","hamburger","original","solar","appointment","depth","handsome","outline","sole","appreciate","descendant","handy","P.S.","solution","approach","describe",
"happiest","Pacific","solve","Arctic","deserve","happiness","paragraph","spaghetti","arithmetic","dessert","headache","passenger","sparrow","artistic","details","ledge","patient","splinter","assignment","determine","heritage",
"pattern","steering","Atlantic","dial","heroes","pears","storage","attract","digestion","higher","pedal","strain","audience","direction","hire","penalty","strategy","automobile","disastrous","history","penguin","strength",
"autumn","discriminate","honorable","percent","student","average","discussion","horizon","performance","subdivision","avoid","distance","humid","personal","subject","bead","distributed","hunger","petal","subtract","beautifully",
"disturb","hyphen","phrase","success","beef","division","identify","physical","successful","beetle","Dr.","ignore","piano","suffix","begins","dramatic","imagination","pledge","suggestion","beliefs","dyed","importance","plumber",
"sum","bench","eager","improvement","poem","support","blown","earliest","independence","poet","surface","bough","echoes","information","policy","surrounded","bound","educate","ingredient","pollute","system","bows","effort","injury",
"pollution","target","brain","eighteen","inquire","popular","telephone","brief","electricity","inspect","population","television","business","element","instance","positive","theme","calm","elevator","instant","potato","themselves",
"camped","eleven","instead","potatoes","therefore","canyon","emergency","instruct","prairie","thicken","capable","employer","instruction","predict","thousand","capacity","emptiness","instrument","prefer","threat","capitol","encyclopedia",
"interesting","preserve","tomatoes","career","endurance","intersection","prevent","trait","carefully","enjoying","interview","preview","trophies","caution","enormous","invention","principal","tutor","cease","entire","invisible",
"private","twelve","cedar","entrance","invitation","probably","twentieth","ceiling","envelope","jealous","problem","twenty-five","century","equation","Jr.","project","twenty-one","cereal","equator","junior","property",
"underneath","chains","equipment","knowledge","protective","unite","champion","escape","language","provide","unload","chapter","especially","lawyer","publish","unlock","choir","etc.","lecture","pumpkins","usually","civil",
"examine","legal","purchase","vacant","clause","example","liberty","quote","vacuum","cleanse","excellent","liquid","radius","validate","clothes","exchange","loaves","raisin","variety","coarse","excitement","location","rapid",
"vary","collapse","exercise","luggage","ratio","vegetable","column","exit","magazine","realize","vein","combination","experience","magnet","recently","verb","combine","explore","major","recycle","violence","comfortable","extend",
"manager","reduce","vision","compare","exterior","marriage","referred","void","compartment","fairness","material","regular","wage","complain","faithfully","mature","regulate","warning","concentration","farther","meaningful","regulation","washable",
"concern","fashion","measure","rehearse","waste","conclude","faucet","mechanic","remarkable","wealthier","condition","feature","medical","remind","weight","confuse","fiction","medicine","remote","wolves","connection","fierce","mention","replacement",
"wondered","consider","fifteen","method","replied","workshop","consonant","fireproof","midnight","reptile","wrestle","constitution","following","minute","request","wrinkle","require","yield"};
		// Some entries carry a parenthetical gloss as part of the word string, as in "a.m.
		// (morning)" and "lbs. (pounds)". There is also the two-word entry "high school", so a
		// caller gets the whole text, spaces and brackets included.
		WordList_7thGrade = new String[]{"boundary","estimate","merely","reservation","a.m. (morning)","bracelet","evaporate","messenger","resign","abandon","brackets","examination","metric","responsible","absorb","brilliant","exceptional",
"microphone","restaurant","abuse","broccoli","exclamation","microscope","revision","accent","browse","exclude","mileage","rhyme","accident","cafeteria","exhibit","miniature","rhythm","accompanied","calendar","exist","minor","satisfying",
"accomplishment","calories","expensive","mischief","scholar","accurate","campaign","explorer","modeling","sculpture","acquaint","cancellation","exposure","moisture","secluded","acquire","capital","external","monitor","security","acres","carelessness",
"extinct","morale","seize","activities","carpenter","extraordinary","mosquito","senator","acute","casher","extreme","motorcycle","sensitive","adapt","catalog","factor","mural","separate","adaptation","celebrated","familiar","muscular","serial","adequate",
"challenge","fascinating","musician","severe","adjustment","character","fatigue","mysterious","shallow","administer","chef","fertilize","mystery","shatter","admiration","chemistry","flammable","narrator","sheriff","admit","circular","fluid","national",
"shield","adolescent","circumference","forfeit","necessary","signature","adopt","civilization","forgery","nervous","significance","advanced","collision","fortunate","numerous","silence","advantage","commentary","foundation","nursery","similar","advertise",
"commercial","frequent","nutrition","sincerity","advertising","committee","frustrated","objective","situation","advise","communicate","generation","obtain","smudge","advisory","community","genuine","obvious","social","affect","commuter",
"graduate","occupation","soldier","afterwards","compete","grammar","occur","solemn","agility","competition","gravity","occurred","southern","agricultural","complement","guarantee","omitted","specialty","air-conditioned","complication","gymnasium",
"omitting","specific","aisle","compliment","heroic","operation","sponsor","album","composition","hesitate","opinion","stability","algae","comprehension","hibernate","oppose","startle","allergies","conceal","high school","opposition","stationary",
"alligator","concert","historian","ordinary","stationery","allowance","conclusion","icicles","organize","statue","allowed","concrete","ideal","originality","substitute","amplifier","conference","ignite","palette","subtraction","analyze","confessed",
"illogical","parallel","succeeded","angels","confidence","imaginary","paralyze","summary","angles","conquer","imitation","participate","summit","ankles","conscience","impress","passers-by","summon","anniversary","conscious","inaccurate","patience",
"superior","announce","conservation","incredible","patients","supervision","antenna","considerable","index","pedestrian","surgeon","antique","consideration","individual","percentage","surgery","anybody","construction","inexpensive","permanent","surplus"
,"apostrophe","continual","inflation","permission","surrender","appeal","contribution","inherit","permitting","survival","appearance","cooperate","innocent","persist","suspension","appendixes","coordination","inspire","personnel","sustain","applesauce"
,"courageous","instructor","persuade","symbol","applied","criminal","intelligent","phase","symphony","applying","criticism","interest","poisonous","temperature","approval","customer","interfere","political","territory","aquarium","data","interference"
,"portrait","theater","archeology","debt","international","possess","thorough","argument","deceive","interrupt","practical","tomato","arouse","decorations","interval","precede","tongue","article","definite","introduction","precision","tournament","assemble"
,"definition","investigation","preferred","tradition","assembly","delicate","invitations","premium","tragedy","assistance","demonstrate","involvement","preparation","transferred","associate","dependent","irregular","presence","transparent","association"
,"descendent","irresistible","pressure","transport","assorted","description","irrigation","prevention","treasury","assume","detect","irritable","principle","triumph","asthma","detour","isle","proceed","tropical","astronaut","develop","journal","process"
,"tying","atmosphere","diameter","judgment","profession","umbrella","attain","dictionary","jury","prohibit","uncertain","attendant","difference","kernel","pronounce","unfortunate","attitude","disaster","kingdom","pronunciation","uniform","attraction"
,"discourage","labeled","punctuate","universal","auction","discovery","lbs. (pounds)","punctuation","unnecessary","authority","disease","league","quality","urge","authorize","distress","legible","quantity","vaccinate","autograph","document","leisure"
,"quizzed","valuable","automatic","domestic","lightning","quotation","vanilla","automotive","durable","limited","reasonable","various","awareness","easily","luxury","receipt","vegetables","awkward","ecology","machinery","recipe","version","bacteria"
,"edition","magnificent","recognize","violation","bakery","editor","maintain","recommend","visible","bargain","effect","majority","record","visualize","basis","effective","management","rectangle","vitamin","belief","eliminate","manufacturer","refrigerator"
,"vocabulary","beneath","embarrass","mattress","reign","volcano","benefit","emotion","measurement","relationship","wealthy","biannual","encouragement","medium","relief","weapon","bimonthly","engineer","memorize","relieve","wedding","biography"
,"entertainment","memory","remainder","witness","border","environment","merchandise","research","worthwhile","boulder","wrapper"};
	}
	/**
	 * Stores mGrade without any check, then recomputes currentIndex. The saved count is read at
	 * the slot UserProfile.GradeLevel, so mGrade affects only the modulus bound and the list
	 * GetWord reads. Example: with a saved count of 470 and a bound of 462, 470 % 462 gives 8, so
	 * the next GetNextWord returns the word at index 9.
	 */
	public void SetGradeLevel(int mGrade){
		// Must come before the next line, because WordsInGrade reads GradeLevel. Reversing the two
		// would reduce the saved count by the previous grade's bound.
		GradeLevel = mGrade;
		// Resume from the user's saved progress
		currentIndex = UserProfile.QuestionsCompleted[UserProfile.GradeLevel]%WordsInGrade();
	}
	/**
	 * Returns the stored grade as it was set, including values that have no list.
	 */
	public int GetGradeLevel(){
		return GradeLevel;
	}
	/**
	 * Words in the current grade's list; a grade outside 3..7, which has no list, takes
	 * NUMBER_OF_WORDS.
	 */
	private int WordsInGrade(){
		// Maps the grade to a slot by subtracting UserProfile.MIN_GRADE, and the range test guards
		// that index. It stays inside the five-element QuestionsInGrade only while MAX_GRADE minus
		// MIN_GRADE is below five. If MIN_GRADE is 3, grade 5 reads element 2, giving 489. A zero
		// stored in QuestionsInGrade would make the callers' % throw ArithmeticException.
		return (GradeLevel >= UserProfile.MIN_GRADE && GradeLevel <= UserProfile.MAX_GRADE) ? QuestionsInGrade[GradeLevel - UserProfile.MIN_GRADE] : NUMBER_OF_WORDS;
	}
	/**
	 * Words come out in list order, one step per call, cycling through all the positions of the
	 * grade's list.
	 */
	public String GetNextWord(){
		
		// Incrementing before the wrap leaves currentIndex equal to the index of the word
		// returned, so the next call continues from there.
		currentIndex++;
		// Wraps the position back to the start: on grade 3 at 461 the increment gives 462, and
		// 462 % 462 is 0, so the word after the last one is the first in the list.
		currentIndex = currentIndex % WordsInGrade();
		// The wrapped index stays below the bound from WordsInGrade, and the read succeeds only if
		// that bound does not exceed the selected array's length. For a grade with no list the
		// position still advances, and the prompt text from GetWord comes back.
		return GetWord(currentIndex);
	}
	/**
	 * Looks up any position in the current grade's list without moving currentIndex, so it can be
	 * called alongside GetNextWord without changing its sequence. For grades 3 to 7, index must be
	 * from 0 up to the array length minus one, or ArrayIndexOutOfBoundsException is thrown. For
	 * any other grade, index is ignored.
	 */
	public String GetWord(int index){
		String word;
		// Dispatches on the literal grades 3 to 7. It does not use UserProfile.MIN_GRADE and
		// MAX_GRADE, which WordsInGrade uses for the bound.
		switch(GradeLevel){
		case 3:
			word = WordList_3rdGrade[index];
			break;
		case 4:
			word = WordList_4thGrade[index];
			break;
		case 5:
			word = WordList_5thGrade[index];
			break;
		case 6:
			word = WordList_6thGrade[index];
			break;
		case 7:
			word = WordList_7thGrade[index];
			break;
		default:
			// Returned in place of a word for every grade without a list, without throwing. A
			// caller therefore receives this sentence through the same path as a vocabulary entry.
			word = "Please enter a grade level!";
			break;
		}
		// Each case assigns word before the break, so the returned value is always set.
		return word;
	}
}
