// setCompany, textModify and setNotice, which PrivacyActivity calls once a page has loaded.
function setCompany(name) { fill('company', name); }
function textModify(name) { fill('app', name); }
function setNotice(text) { document.getElementById('notice').textContent = text; }
function fill(cls, text) {
  var items = document.getElementsByClassName(cls);
  for (var i = 0; i < items.length; i++) items[i].textContent = text;
}
